/*
 * Records whether device-admin rights are held: when the system enables or disables this
 * receiver's admin, the matching callback writes true or false under "admin_rights" in
 * PreferenceStore's shared preferences, so other code can read that state later.
 */
package dalbefen.AppLockLib;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

public class AdminReceiver extends DeviceAdminReceiver {

	public void onDisabled(Context context, Intent intent) {
		SharedPreferences prefs = PreferenceStore.getPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("admin_rights", false);
		editor.apply();
	}

	public void onEnabled(Context context, Intent intent) {
		SharedPreferences prefs = PreferenceStore.getPreferences(context);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("admin_rights", true);
		editor.apply();
	}
}
