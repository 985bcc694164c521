package dalbefen.AppLockLib;

import android.content.Intent;
import android.os.Bundle;
import android.preference.Preference;

/**
 * Lets the user pick the lock type: a pattern, a PIN or a password, each set up by the app's own
 * screen.
 */
public class ChooseAlternativeLock extends ChooseAlternativeLockFrameWork {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		findPreference("pattern").setOnPreferenceClickListener(this);
		findPreference("pin").setOnPreferenceClickListener(this);
		findPreference("password").setOnPreferenceClickListener(this);
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		Intent intent = new Intent();
		if (preference.getKey().equals("pattern")) {
			intent.setClassName(this, getPackageName() + ".ChooseLockPattern");
		} else {
			intent.setClassName(this, getPackageName() + ".ChooseLockPassword");
			intent.putExtra(PasswordStore.PASSWORD_TYPE_KEY, preference.getKey().equals("pin")
					? PasswordStore.TYPE_NUMERIC : PasswordStore.TYPE_ALPHA);
		}
		startActivity(intent);
		finish();
		return true;
	}
}
