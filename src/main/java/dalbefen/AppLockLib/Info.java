/*
 * Builds the Info screen from XmlResources.info and gives each row a click listener; the dialog
 * rows call showDialog, and onCreateDialog builds an alert for ids 0 to 3 (about, help, tips,
 * licence), each with an OK button. onPrepareDialog records the id being shown so that closeDialog
 * can dismiss it later.
 */
package dalbefen.AppLockLib;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The Info screen: rows that open the about, help, face recognition tips and licence agreement
 * dialogs, and a row that opens the social page.
 */
public class Info extends PreferenceActivity {

	/* The dialog that is shown now */
	private int shownDialog = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(XmlResources.info);

		findPreference("about").setOnPreferenceClickListener(new AboutDialogClickListener(this));
		findPreference("help").setOnPreferenceClickListener(new HelpDialogClickListener(this));
		findPreference("tips").setOnPreferenceClickListener(new TipsDialogClickListener(this));
		findPreference("eula").setOnPreferenceClickListener(new EulaDialogClickListener(this));
		findPreference("social").setOnPreferenceClickListener(new FacebookPageClickListener(this));
	}

	/* Closes the dialog that is shown */
	final void closeDialog() {
		// -1 means no dialog is recorded; the guard keeps dismissDialog from running without a
		// shown id, and the reset makes a second call do nothing.
		if (shownDialog != -1) {
			dismissDialog(shownDialog);
			shownDialog = -1;
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		switch (id) {
		case 0:
			builder.setTitle(ResourceIds.aboutTitle).setMessage(ResourceIds.aboutText);
			break;
		case 1:
			builder.setTitle(ResourceIds.helpTitle).setMessage(ResourceIds.helpText);
			// Only the help dialog gets the extra FAQ button.
			builder.setNeutralButton(ResourceIds.faqButton, new FaqClickListener(this));
			break;
		case 2:
			builder.setTitle(ResourceIds.tipsTitle).setMessage(ResourceIds.tipsText);
			break;
		case 3:
			builder.setTitle(ResourceIds.eulaTitle).setMessage(ResourceIds.eulaText);
			break;
		default:
			// An unknown id yields no dialog, so showDialog with it shows nothing.
			return null;
		}
		builder.setPositiveButton(ResourceIds.okButton, new InfoDismissListener(this));
		return builder.create();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		shownDialog = id;
	}
}
