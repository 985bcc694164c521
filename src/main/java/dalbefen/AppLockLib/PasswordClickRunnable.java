/*
 * Triggers the password button as if tapped, so a posted task runs the same click handlers.
 */
package dalbefen.AppLockLib;

// Clicks the password button.
final class PasswordClickRunnable implements Runnable
{
  final VerifyFrameWork framework;

  PasswordClickRunnable(VerifyFrameWork activity)
  {
    framework = activity;
  }

  @Override
  public final void run()
  {
    framework.passwordButton.performClick();
  }
}
