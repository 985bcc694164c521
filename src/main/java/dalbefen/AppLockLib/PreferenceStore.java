/*
 * Lazily caches the default SharedPreferences in a static field, so the context passed on the
 * first call decides what every later call returns.
 */
package dalbefen.AppLockLib;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public final class PreferenceStore {
    private static SharedPreferences preferences = null;
    public static SharedPreferences getPreferences(Context context) {
        if (preferences == null) {
            preferences = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return preferences;
    }
}
