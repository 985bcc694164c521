package dalbefen.AppLockLib;

final class VerifyRunnable implements Runnable
{
  final VerifyFrameWork framework;

  VerifyRunnable(VerifyFrameWork paramActivity)
  {
    this.framework = paramActivity;
  }

  @Override
  public final void run()
  {
    // Lets the access$000 step of the owning VerifyFrameWork be passed around as a Runnable.
    VerifyFrameWork.access$000(this.framework);
  }
}
