/*
 * Processes one camera frame for face training off the UI thread, then updates the drawing view on
 * the UI thread. Each frame takes exactly one branch: add a training sample, reset the model, or
 * verify the face. The drawer's step is only changed when no delay is pending. Both threads share
 * a TrainingState. onPostExecute copies the count and status text to the drawer, redraws it, and
 * hands the image buffer back to the camera so the next preview frame can arrive.
 */
package dalbefen.AppLockLib;

import android.os.AsyncTask;
import android.text.format.Time;

import dalbefen.Lib.ResultPair;
import dalbefen.Lib.TrainingStatus;
import dalbefen.Lib.VerificationAPI;
import dalbefen.Lib.VerificationResult;

final class TrainingTask extends AsyncTask<Object, Object, Integer>
{
  final TrainingFrameWork framework;
  private TrainingState state;

  TrainingTask(TrainingFrameWork activity, TrainingState trainingState)
  {
    this.framework = activity;
    this.state = trainingState;
  }

  /**
   * An add request takes priority over a reset, and verification runs only when neither is
   * requested. The KEEP_STILL step and showBlinkHint are set even while a delay is pending. Other
   * step changes wait until delayPending is false.
   */
  private Integer processFrame()
  {
    if (state.addRequested)
    {
      TrainingStatus status = VerificationAPI.train(state.imageData);
      if (status == TrainingStatus.DONE)
      {
        this.state.addRequested = false;
        this.state.modelCount++;
        Time time = new Time();
        time.setToNow();
        // %x and %X give the local date and time, marking when the sample was added.
        this.state.statusText = time.format("%x %X");
        if (!this.state.faceDataDrawer.delayPending)
        {
          this.state.faceDataDrawer.step = this.state.faceDataDrawer.phaseFourth;
        }
      }
      else if (status == TrainingStatus.KEEP_STILL)
      {
        this.state.faceDataDrawer.step = this.state.faceDataDrawer.phaseThird;
      }
      else if (!this.state.faceDataDrawer.delayPending)
      {
        this.state.faceDataDrawer.step = this.state.faceDataDrawer.phaseFirst;
      }
    }
    else if (this.state.resetRequested)
    {
      // The reset button empties the model and restarts the count at 0.
      VerificationAPI.resetTraining();
      this.state.modelCount = 0;
      this.state.resetRequested = false;
      this.state.statusText = "";
    }
    else
    {
      VerificationResult ret = VerificationAPI.verify(state.imageData);
      if (ret == VerificationResult.ALLOW)
      {
        if (!this.state.faceDataDrawer.delayPending)
        {
          this.state.faceDataDrawer.step = this.state.faceDataDrawer.phaseFifth;
        }
        this.state.faceDataDrawer.showBlinkHint = true;
      }
      // If denied, check the detailed result
      else if (ret == VerificationResult.DENY)
      {
        // On DENY, the detailed pair decides the step. A passed primary check shows phaseFifth,
        // and a passed secondary check also sets the blink hint. A failed primary check shows
        // phaseSecond.
        ResultPair retPair = VerificationAPI.getResultPair();
        if (retPair.primary == VerificationResult.ALLOW)
        {
          if (retPair.secondary == VerificationResult.ALLOW)
          {
            this.state.faceDataDrawer.showBlinkHint = true;
          }

          if (!this.state.faceDataDrawer.delayPending)
          {
            this.state.faceDataDrawer.step = this.state.faceDataDrawer.phaseFifth;
          }
        }
        else if (!this.state.faceDataDrawer.delayPending)
        {
          this.state.faceDataDrawer.step = this.state.faceDataDrawer.phaseSecond;
        }
      }
      // Any other result
      else if (!this.state.faceDataDrawer.delayPending)
      {
        this.state.faceDataDrawer.step = this.state.faceDataDrawer.phaseFirst;
      }
    }
    // The result is always 0 here, so handleResult always updates the view.
    return 0;
  }

  private void handleResult(Integer result)
  {
    if (result != 1)
    {
      state.faceDataDrawer.count = state.modelCount;
      state.faceDataDrawer.message = state.statusText;
      state.faceDataDrawer.invalidate();
      // The buffer goes back to the camera only after the background step has finished reading it.
      state.camera.addCallbackBuffer(state.imageData);
    }
  }

  @Override
  protected final Integer doInBackground(Object... params) {
    return processFrame();
  }

  @Override
  protected final void onPostExecute(Integer result) {
    handleResult(result);
  }
}
