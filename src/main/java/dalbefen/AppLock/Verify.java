/*
 * Fills in the face lock screen: a successful unlock goes to LockService, and error ids become
 * strings shown like status messages.
 */
package dalbefen.AppLock;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import dalbefen.AppLockLib.PasswordStore;
import dalbefen.AppLockLib.StringResources;
import dalbefen.AppLockLib.VerifyFrameWork;

/** The lock screen: the face, with the pattern or password screen as the fallback. */
public class Verify extends VerifyFrameWork {

	@Override
	public Intent getUnlockIntent() {
		return new Intent(this, LockService.class);
	}

	@Override
	protected Intent getPasswordIntent() {
		// A stored pattern type opens PatternLock; every other type, PIN or password, falls back
		// to PasswordLock.
		if (lockSettings.getPasswordType() == PasswordStore.TYPE_PATTERN) {
			return new Intent(this, PatternLock.class);
		}
		return new Intent(this, PasswordLock.class);
	}

	@Override
	protected void onErrorMessage(int messageId) {
		onStatusMessage(getString(messageId));
	}

	@Override
	protected void onStatusMessage(String message) {
		TextView status = (TextView) findViewById(StringResources.statusText);
		status.setText(message);
		status.setVisibility(View.VISIBLE);
	}
}
