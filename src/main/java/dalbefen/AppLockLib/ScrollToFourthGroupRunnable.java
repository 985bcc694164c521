/*
 * Smoothly scrolls the settings list to the sum of the serviceManagement, verification, face and
 * camera counts, plus 8, minus 1. With counts 3, 2, 4 and 1 that is position 17.
 */
package dalbefen.AppLockLib;

import android.widget.ListView;

final class ScrollToFourthGroupRunnable implements Runnable {
    final SettingsFrameWork settings;

    ScrollToFourthGroupRunnable(SettingsFrameWork frameWork) {
        settings = frameWork;
    }

    @Override
    public final void run() {
        ListView list = settings.getListView();
        list.smoothScrollToPosition(settings.serviceManagementCategory.getPreferenceCount() + 2 + 2
                + settings.verificationCategory.getPreferenceCount() + 2 + settings.faceCategory.getPreferenceCount() + 2
                + settings.cameraCategory.getPreferenceCount() - 1);
    }
}
