package dalbefen.AppLockLib;

/**
 * Wraps loadApplications so that anything which runs a Runnable can trigger it.
 */
final class AppListRefreshRunnable implements Runnable {
    final AppListFrameWork owner;

    AppListRefreshRunnable(AppListFrameWork frameWork) {
        owner = frameWork;
    }

    @Override
    public final void run() {
        owner.loadApplications();
    }
}
