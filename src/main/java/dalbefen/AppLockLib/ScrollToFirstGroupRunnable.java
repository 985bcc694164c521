/*
 * Smoothly scrolls the settings list to the serviceManagement count plus 2, minus 1; with 3
 * preferences that is position 4.
 */
package dalbefen.AppLockLib;

import android.widget.ListView;

final class ScrollToFirstGroupRunnable implements Runnable {
    final SettingsFrameWork settings;

    ScrollToFirstGroupRunnable(SettingsFrameWork frameWork) {
        settings = frameWork;
    }

    @Override
    public final void run() {
        ListView list = settings.getListView();
        list.smoothScrollToPosition(settings.serviceManagementCategory.getPreferenceCount() + 2 - 1);
    }
}
