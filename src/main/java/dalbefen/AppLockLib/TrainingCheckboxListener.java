/*
 * On a dialog click, stores true under training_info when the training screen's info box is
 * checked. An unchecked box leaves the stored value unchanged, and nothing else happens.
 */
package dalbefen.AppLockLib;

import android.content.DialogInterface;

final class TrainingCheckboxListener implements DialogInterface.OnClickListener {
    final TrainingFrameWork training;

    TrainingCheckboxListener(TrainingFrameWork frameWork) {
        training = frameWork;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (training.infoCheckBox.isChecked()) {
            training.prefsEditor.putBoolean("training_info", true);
            training.prefsEditor.apply();
        }
    }
}
