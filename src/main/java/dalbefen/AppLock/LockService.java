package dalbefen.AppLock;

import android.content.Intent;

import dalbefen.AppLockLib.LockServiceFrameWork;

/** The lock service; its lock screen is the face screen. */
public class LockService extends LockServiceFrameWork {

	@Override
	protected Intent getLockIntent() {
		return new Intent(this, Verify.class);
	}
}
