/*
 * Smoothly scrolls the settings list to the serviceManagement and verification counts plus 4,
 * minus 1. With counts 3 and 2 that is position 8.
 */
package dalbefen.AppLockLib;

import android.widget.ListView;

final class ScrollToSecondGroupRunnable implements Runnable {
    final SettingsFrameWork settings;

    ScrollToSecondGroupRunnable(SettingsFrameWork frameWork) {
        settings = frameWork;
    }

    @Override
    public final void run() {
        ListView list = settings.getListView();
        list.smoothScrollToPosition(settings.serviceManagementCategory.getPreferenceCount() + 2 + 2 + settings.verificationCategory.getPreferenceCount() - 1);
    }
}
