/*
 * Binds the settings framework to this app: its service intent targets LockService, and when setup
 * is needed it starts ChooseAlternativeLock to pick a lock type.
 */
package dalbefen.AppLock;

import android.content.Intent;

import dalbefen.AppLockLib.ChooseAlternativeLock;
import dalbefen.AppLockLib.SettingsFrameWork;

/** The settings screen. */
public class Settings extends SettingsFrameWork {

	@Override
	public Intent getServiceIntent() {
		return new Intent(this, LockService.class);
	}

	@Override
	protected Intent getSetupIntent() {
		return new Intent(this, ChooseAlternativeLock.class);
	}

	@Override
	protected void onSetupNeeded() {
		startActivity(getSetupIntent());
	}
}
