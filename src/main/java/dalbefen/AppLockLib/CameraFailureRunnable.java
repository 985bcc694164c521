/*
 * Disables the settings screen's face and camera preferences, passing cameraOpenFailed, when
 * opening the camera throws.
 */
package dalbefen.AppLockLib;

final class CameraFailureRunnable implements Runnable {
    final CameraSizeLoader loader;

    CameraFailureRunnable(CameraSizeLoader loader) {
        this.loader = loader;
    }

    @Override
    public final void run() {
        loader.settings.disableFaceAndCameraPrefs(ResourceIds.cameraOpenFailed);
    }
}
