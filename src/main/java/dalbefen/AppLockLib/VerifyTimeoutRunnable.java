package dalbefen.AppLockLib;

final class VerifyTimeoutRunnable implements Runnable
{
  final VerifyFrameWork framework;

  VerifyTimeoutRunnable(VerifyFrameWork activity)
  {
    this.framework = activity;
  }

  @Override
  public final void run()
  {
    // Ends verification: the next frame shows the end state and posts the fallback.
    this.framework.running = false;
  }
}
