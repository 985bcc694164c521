package dalbefen.AppLockLib;

import android.content.DialogInterface;
import android.widget.CheckBox;

final class PreferenceCheckboxDismissListener implements DialogInterface.OnClickListener {
    final SettingsFrameWork settings;
    /* The box of this listener's own dialog, and the key that it writes */
    private final CheckBox checkBox;
    private final String key;

    PreferenceCheckboxDismissListener(SettingsFrameWork frameWork, CheckBox box, String key) {
        settings = frameWork;
        checkBox = box;
        this.key = key;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Writes true only when the box is checked. An unchecked box leaves the value stored under
        // key as it is.
        if (checkBox.isChecked()) {
            settings.prefsEditor.putBoolean(key, true);
            settings.prefsEditor.apply();
        }
    }
}
