package dalbefen.AppLockLib;

import android.hardware.Camera;

/**
 * Opens camera cameraId, stores its supported preview sizes in previewSizes and releases the
 * camera before posting resolutionSaverTask to the UI thread.
 */
final class CameraSizeLoader implements Runnable {
    final SettingsFrameWork settings;

    CameraSizeLoader(SettingsFrameWork frameWork) {
        settings = frameWork;
    }

    @Override
    public final void run() {
        try {
            settings.camera = Camera.open(settings.cameraId);
            Camera.Parameters parameters = settings.camera.getParameters();
            settings.previewSizes = parameters.getSupportedPreviewSizes();
            settings.camera.release();
            settings.runOnUiThread(settings.resolutionSaverTask);
        } catch (RuntimeException runtimeException) {
            settings.runOnUiThread(new CameraFailureRunnable(this));
        }
    }
}
