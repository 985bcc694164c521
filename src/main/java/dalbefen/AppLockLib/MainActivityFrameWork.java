package dalbefen.AppLockLib;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;

/**
 * The launcher screen. On the first start it shows the licence agreement: Accept stores
 * "eula.accepted" and starts the app, Decline shows that the app can't be used without it, with
 * Retry and Exit, and back closes the app. Once accepted, the app starts straight away.
 */
public abstract class MainActivityFrameWork extends Activity {

	static final int DIALOG_EULA = 0;
	static final int DIALOG_DECLINED = 1;

	protected SharedPreferences preferences;

	/* Opens the app's first real screen */
	protected abstract void startApp();

	/* Shows the licence agreement again */
	protected final void retry() {
		showDialog(DIALOG_EULA);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences = PreferenceStore.getPreferences(this);

		if (preferences.getBoolean("eula.accepted", false)) {
			startApp();
		} else if (savedInstanceState == null) {
			showDialog(DIALOG_EULA);
		}
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setOnCancelListener(new ExitCancelListener(this));
		if (id == DIALOG_EULA) {
			builder.setTitle(ResourceIds.eulaTitle);
			builder.setMessage(ResourceIds.eulaText);
			builder.setPositiveButton(ResourceIds.acceptButton, new EulaAcceptListener(this));
			builder.setNegativeButton(ResourceIds.declineButton, (dialog, which) -> showDialog(DIALOG_DECLINED));
		} else {
			builder.setMessage(ResourceIds.eulaDeclinedText);
			builder.setPositiveButton(ResourceIds.retryButton, new RetryClickListener(this));
			builder.setNegativeButton(ResourceIds.exitButton, new ExitClickListener(this));
		}
		return builder.create();
	}
}
