package dalbefen.AppLock;

import android.content.Intent;

import dalbefen.AppLockLib.AppListFrameWork;

/** The list of apps to lock. */
public class AppList extends AppListFrameWork {

	@Override
	public Intent getServiceIntent() {
		return new Intent(this, LockService.class);
	}
}
