package dalbefen.AppLockLib;

import android.content.DialogInterface;

final class PreferenceCheckboxListener implements DialogInterface.OnClickListener {
    final SettingsFrameWork settings;

    PreferenceCheckboxListener(SettingsFrameWork frameWork) {
        settings = frameWork;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only a checked box writes true under dialogKey. An unchecked box never clears an earlier
        // true.
        if (settings.dialogCheckBox.isChecked()) {
            settings.prefsEditor.putBoolean(settings.dialogKey, true);
            settings.prefsEditor.apply();
        }
    }
}
