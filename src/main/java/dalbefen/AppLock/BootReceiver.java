package dalbefen.AppLock;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import dalbefen.AppLockLib.PreferenceStore;

/** Starts the lock service after boot when the service and its boot start are both on. */
public class BootReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		SharedPreferences prefs = PreferenceStore.getPreferences(context);
		if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
				&& prefs.getBoolean("service_checkbox", false)
				&& prefs.getBoolean("service_bootstart", false)) {
			context.startService(new Intent(context, LockService.class).putExtra("applock_start", true));
		}
	}
}
