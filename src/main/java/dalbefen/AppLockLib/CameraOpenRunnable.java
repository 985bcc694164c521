package dalbefen.AppLockLib;

import android.hardware.Camera;

/** Runnable that sets the camera field of the activity. */
final class CameraOpenRunnable implements Runnable
{
  final FaceRecoFrameWork activity;

  CameraOpenRunnable(FaceRecoFrameWork faceRecoFrameWork)
  {
    activity = faceRecoFrameWork;
  }

  @Override
  public final void run()
  {
    // Open the front camera (if possible) or the first one otherwise.
    try
    {
      int cameraCount = Camera.getNumberOfCameras();
      Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
      int i;
      // If no front camera is found, the loop ends at cameraCount and index 0 is used.
      for (i = 0; i < cameraCount; i++) {
        Camera.getCameraInfo(i, cameraInfo);
        if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT)
          break;
      }
      if (i >= cameraCount)
        i = 0;

      // With no cameras, open(0) throws and the catch shows the error text.
      this.activity.camera = Camera.open(i);
      // If the activity paused meanwhile, the camera is released at once instead of being held.
      if (!this.activity.paused)
      {
        this.activity.runOnUiThread(this.activity.updateTask);
        return;
      }
      else
      {
        this.activity.camera.release();
        this.activity.camera = null;
        return;
      }
    }
    // If it fails, give user a message.
    catch (RuntimeException e)
    {
      this.activity.runOnUiThread(new CameraErrorRunnable(this));
    }
  }
}
