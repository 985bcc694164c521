package dalbefen.AppLockLib;

import android.hardware.Camera;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

/** Runnable that configures the camera of FaceRecoFrameWork
  * and starts the preview. */
final class CameraPreviewRunnable implements Runnable
{
  final FaceRecoFrameWork activity;

  CameraPreviewRunnable(FaceRecoFrameWork activity)
  {
    this.activity = activity;
  }

  @Override
  public final void run()
  {
    // Set the necessary camera options with failsafe on the runtime errors.
    try
    {
      activity.camera.setDisplayOrientation(activity.cameraRotation);
      activity.onPreviewReady();
      // Frames are only delivered into buffers added with addCallbackBuffer.
      activity.camera.setPreviewCallbackWithBuffer(activity);
      activity.camera.setPreviewDisplay(activity.cameraView.getHolder());
      activity.cameraView.setCamera(activity.camera);
      Camera.Parameters cameraParams = activity.camera.getParameters();
      // An unsupported preview size makes setParameters throw a RuntimeException, which is caught
      // below.
      cameraParams.setPreviewSize(activity.previewWidth, activity.previewHeight);
      activity.camera.setParameters(cameraParams);
      // The message is hidden before the preview starts.
      activity.findViewById(StringResources.statusText).setVisibility(View.GONE);
      // startPreview comes last, after the display, callback and size are set.
      activity.camera.startPreview();
    }
    // If failing, show a message.
    catch (RuntimeException | IOException e) {
      ((TextView) activity.findViewById(StringResources.statusText)).setText(StringResources.cameraError);
    }
    // Running out of memory gets its own message.
    catch (OutOfMemoryError e)
    {
      activity.onErrorMessage(StringResources.outOfMemoryMessage);
    }
  }
}
