/*
 * Base preference screen for choosing an alternative lock: it sets the layout and loads the
 * preferences from XML, while subclasses handle clicks as the OnPreferenceClickListener.
 */
package dalbefen.AppLockLib;

import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;

public abstract class ChooseAlternativeLockFrameWork extends PreferenceActivity implements Preference.OnPreferenceClickListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(LayoutResources.alternativeLock);
			addPreferencesFromResource(XmlResources.alternativeLockPreferences);
		}
}
