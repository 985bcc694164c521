package dalbefen.AppLockLib;

import android.content.DialogInterface;
import android.content.Intent;

/**
 * Saves the "don't show again" flag in the same way as PreferenceCheckboxListener, then starts the
 * given intent.
 */
final class PreferenceCheckboxIntentListener implements DialogInterface.OnClickListener {
    private final Intent intent;
    final SettingsFrameWork settings;

    PreferenceCheckboxIntentListener(SettingsFrameWork frameWork, Intent intent) {
        settings = frameWork;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (settings.dialogCheckBox.isChecked()) {
            settings.prefsEditor.putBoolean(settings.dialogKey, true);
            settings.prefsEditor.apply();
        }
        // The activity starts whether or not the box is checked, after the flag has been saved.
        settings.startActivity(this.intent);
    }
}
