package dalbefen.AppLock;

import android.content.Intent;

import dalbefen.AppLockLib.PasswordFrameWork;

/** The PIN or password unlock screen. */
public class PasswordLock extends PasswordFrameWork {

	@Override
	protected Intent getResultIntent() {
		return new Intent(this, LockService.class);
	}
}
