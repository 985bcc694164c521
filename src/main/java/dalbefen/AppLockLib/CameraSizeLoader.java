package dalbefen.AppLockLib;

import android.hardware.Camera;

/**
 * Opens camera cameraId, stores its supported preview sizes in pendingItems and releases the
 * camera before posting pendingRunnable to the UI thread.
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
            settings.pendingItems = parameters.getSupportedPreviewSizes();
            settings.camera.release();
            settings.runOnUiThread(settings.pendingRunnable);
        } catch (RuntimeException runtimeException) {
            settings.runOnUiThread(new CameraFailureRunnable(this));
        }
    }
}
