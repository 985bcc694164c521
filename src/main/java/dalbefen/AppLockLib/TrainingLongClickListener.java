/*
 * Forwards a long press to clickResetButton with the pressed view and returns true, so the long
 * press counts as consumed.
 */
package dalbefen.AppLockLib;

import android.view.View;

final class TrainingLongClickListener implements View.OnLongClickListener {
    final TrainingFrameWork training;

    TrainingLongClickListener(TrainingFrameWork frameWork) {
        training = frameWork;
    }

    @Override
    public final boolean onLongClick(View v) {
        training.clickResetButton(v);
        return true;
    }
}
