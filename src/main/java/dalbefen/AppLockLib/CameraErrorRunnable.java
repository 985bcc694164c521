/*
 * Replaces the status text with the camera error message. It is posted to the UI thread when
 * opening the camera fails.
 */
package dalbefen.AppLockLib;

import android.widget.TextView;

final class CameraErrorRunnable implements Runnable
{
  final CameraOpenRunnable opener;

  CameraErrorRunnable(CameraOpenRunnable cameraRunnable)
  {
    opener = cameraRunnable;
  }

  @Override
  public final void run()
  {
    ((TextView) opener.activity.findViewById(StringResources.statusText)).setText(StringResources.cameraError);
  }
}
