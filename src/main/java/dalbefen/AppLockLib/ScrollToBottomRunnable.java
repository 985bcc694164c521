/*
 * Smoothly scrolls the settings list to a position derived from all five category counts.
 */
package dalbefen.AppLockLib;

import android.widget.ListView;

final class ScrollToBottomRunnable implements Runnable {
    final SettingsFrameWork settings;

    ScrollToBottomRunnable(SettingsFrameWork frameWork) {
        settings = frameWork;
    }

    @Override
    public final void run() {
        ListView list = settings.getListView();
        // The position is the sum of the five groups' counts, plus 2 for each group, minus 1. With
        // counts 3, 2, 4, 1 and 3 it gives 22.
        list.smoothScrollToPosition(
                settings.serviceManagementCategory.getPreferenceCount() + 2 + 2
                        + settings.verificationCategory.getPreferenceCount()
                        + 2 + settings.faceCategory.getPreferenceCount() + 2
                        + settings.cameraCategory.getPreferenceCount() + 2
                        + settings.lockingModesCategory.getPreferenceCount() - 1);
    }
}
