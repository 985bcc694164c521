/*
 * On a dialog click, saves training_info as true when the info box is checked. Whichever way the
 * box was set, it then opens WebActivity with a url extra for the training guide page.
 */
package dalbefen.AppLockLib;

import android.content.DialogInterface;
import android.content.Intent;

final class TrainingGuideClickListener implements DialogInterface.OnClickListener {
    final TrainingFrameWork training;

    TrainingGuideClickListener(TrainingFrameWork frameWork) {
        training = frameWork;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (training.infoCheckBox.isChecked()) {
            training.prefsEditor.putBoolean("training_info", true);
            training.prefsEditor.apply();
        }

        Intent guide = new Intent(training, WebActivity.class);
        guide.putExtra("url", "http://www.vendor.example/en/lock_info#Training_guide");
        training.startActivity(guide);
    }
}
