package dalbefen.AppLockLib;

import android.content.DialogInterface;

final class PreferenceCheckboxDismissListener implements DialogInterface.OnClickListener {
    final SettingsFrameWork settings;

    PreferenceCheckboxDismissListener(SettingsFrameWork frameWork) {
        settings = frameWork;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Writes true only when the box is checked. An unchecked box leaves the value stored under
        // dialogKey as it is.
        if (settings.dialogCheckBox.isChecked()) {
            settings.prefsEditor.putBoolean(settings.dialogKey, true);
            settings.prefsEditor.apply();
        }
    }
}
