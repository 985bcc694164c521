/*
 * Carries a LockPromptStage so that setStage can be posted as a Runnable and run later on the
 * owning activity.
 */
package dalbefen.AppLockLib;

/** Sets the stage of the password screen. */
final class ChooseLockPasswordStepRunnable implements Runnable
{
  final ChooseLockPasswordFrameWork owner;
  private final LockPromptStage stage;

  ChooseLockPasswordStepRunnable (ChooseLockPasswordFrameWork activity, LockPromptStage stage)
  {
    owner      = activity;
    this.stage = stage;
  }

  @Override
  public final void run() {
    owner.setStage(this.stage);
  }
}
