/*
 * Picks the preview size whose pixel area is closest to 640x480 and saves it as "WxH" under
 * camera_resolution. It writes every listed size to ResolutionCache as comma-separated "WxH" text,
 * then re-enables the face and camera preferences and refreshes their summaries.
 */
package dalbefen.AppLockLib;

import android.hardware.Camera;

final class CameraResolutionSaver implements Runnable {
    final SettingsFrameWork settings;

    CameraResolutionSaver(SettingsFrameWork frameWork) {
        settings = frameWork;
    }

    @Override
    public final void run() {
        int bestResolutionWidth = 0;
        int bestResolutionHeight = 0;
        int bestAreaDelta = Integer.MAX_VALUE;
        int currentAreaDelta;
        String strRes = "";
        for (int i = 0; i < settings.previewSizes.size(); ++i) {
            Camera.Size previewSize = settings.previewSizes.get(i);
            strRes += "," + previewSize.width + "x" + previewSize.height;
            currentAreaDelta = Math.abs(previewSize.height * previewSize.width - 640 * 480);
            // Because the test is <=, a later size with an equal delta wins; with 640x480 listed
            // before 800x384 (also 307200 pixels, delta 0), 800x384 is saved.
            if (currentAreaDelta <= bestAreaDelta) {
                bestAreaDelta = currentAreaDelta;
                bestResolutionWidth = previewSize.width;
                bestResolutionHeight = previewSize.height;
            }
        }

        // Removes the leading comma. previewSizes must not be empty, because substring(1) throws
        // on an empty string.
        strRes = strRes.substring(1);

        settings.prefsEditor = settings.getPreferenceScreen().getSharedPreferences().edit();
        settings.prefsEditor.putString("camera_resolution", bestResolutionWidth + "x" + bestResolutionHeight);
        settings.prefsEditor.apply();

        ResolutionCache.writeResolutions(strRes, settings.baseContext);
        settings.enableFaceAndCameraPrefs();

        settings.updateSummaries();
    }
}
