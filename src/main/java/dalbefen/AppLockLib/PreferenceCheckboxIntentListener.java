/*
 * On a dialog click, stores true under key when this dialog's box is checked, leaving any earlier
 * value under key as it is when unchecked. It then always starts the given intent from the
 * settings activity, whichever way the box was set.
 */
package dalbefen.AppLockLib;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;

final class PreferenceCheckboxIntentListener implements DialogInterface.OnClickListener {
    private final Intent intent;
    final SettingsFrameWork settings;
    /* The box of this listener's own dialog, and the key that it writes */
    private final CheckBox checkBox;
    private final String key;

    PreferenceCheckboxIntentListener(SettingsFrameWork frameWork, CheckBox box, String key, Intent intent) {
        settings = frameWork;
        checkBox = box;
        this.key = key;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (checkBox.isChecked()) {
            settings.prefsEditor.putBoolean(key, true);
            settings.prefsEditor.apply();
        }
        settings.startActivity(this.intent);
    }
}
