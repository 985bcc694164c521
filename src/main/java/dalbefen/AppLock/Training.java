/*
 * Shows the face training screen's messages in its status text and makes that view visible each
 * time; error message ids are turned into strings and take the same path.
 */
package dalbefen.AppLock;

import android.view.View;
import android.widget.TextView;

import dalbefen.AppLockLib.StringResources;
import dalbefen.AppLockLib.TrainingFrameWork;

/** The face training screen. */
public class Training extends TrainingFrameWork {

	@Override
	protected void onErrorMessage(int messageId) {
		onStatusMessage(getString(messageId));
	}

	@Override
	protected void onStatusMessage(String message) {
		TextView status = (TextView) findViewById(StringResources.statusText);
		status.setText(message);
		status.setVisibility(View.VISIBLE);
	}
}
