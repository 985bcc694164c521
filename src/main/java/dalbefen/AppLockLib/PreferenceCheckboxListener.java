package dalbefen.AppLockLib;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class PreferenceCheckboxListener implements DialogInterface.OnClickListener {
    final SettingsFrameWork settings;
    /* The box of this listener's own dialog, and the key that it writes */
    private final CheckBox checkBox;
    private final String key;

    PreferenceCheckboxListener(SettingsFrameWork frameWork, CheckBox box, String key) {
        settings = frameWork;
        checkBox = box;
        this.key = key;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only a checked box writes true under key. An unchecked box never clears an earlier
        // true.
        if (checkBox.isChecked()) {
            settings.prefsEditor.putBoolean(key, true);
            settings.prefsEditor.apply();
        }
    }
}
