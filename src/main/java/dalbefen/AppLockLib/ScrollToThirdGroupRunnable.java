/*
 * Smoothly scrolls the settings list to the serviceManagement, verification and face counts plus
 * 6, minus 1. With counts 3, 2 and 4 that is position 14.
 */
package dalbefen.AppLockLib;

import android.widget.ListView;

final class ScrollToThirdGroupRunnable implements Runnable {
    final SettingsFrameWork settings;

    ScrollToThirdGroupRunnable(SettingsFrameWork frameWork) {
        settings = frameWork;
    }

    @Override
    public final void run() {
        ListView list = settings.getListView();
        list.smoothScrollToPosition(settings.serviceManagementCategory.getPreferenceCount() + 2 + 2
                + settings.verificationCategory.getPreferenceCount() + 2 + settings.faceCategory.getPreferenceCount() - 1);
    }
}
