/*
 * Clears delayPending, which lets TrainingTask change the drawer's step again.
 */
package dalbefen.AppLockLib;

final class ResetFlagRunnable implements Runnable
{
  final DrawFaceDataTraining owner;

  ResetFlagRunnable(DrawFaceDataTraining view)
  {
    owner = view;
  }

  @Override
  public final void run()
  {
    this.owner.delayPending = false;
  }
}
