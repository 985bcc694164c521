package dalbefen.AppLockLib;

import android.os.AsyncTask;

import dalbefen.Lib.VerificationAPI;
import dalbefen.Lib.VerificationResult;

/** Allows creating UI updates while doing the calculations on
 *  a different thread. */
final class VerifyTask extends AsyncTask<Object, Object, VerificationResult>
{
  final VerifyFrameWork framework;
  VerifyState state;

  VerifyTask(VerifyFrameWork activity, VerifyState verifyState)
  {
    framework = activity;
    state = verifyState;
  }

  private VerificationResult verifyFace()
  {
    // Runs on the background thread. AsyncTask orders this write to lastResult before
    // onPostExecute reads it.
    VerificationResult result = VerificationAPI.verify(state.faceData);
    state.lastResult = VerificationAPI.getResultPair();
    return result;
  }

  private void handleVerification(VerificationResult result)
  {
    // A null result leaves the view unchanged and does not return the buffer.
    if (result != null)
    {
      if (result == VerificationResult.ALLOW)
      {
        // The face is allowed -- unlock the app.
        state.handler.removeCallbacks(this.framework.timeoutTask);
        // This branch and the next do not return the buffer, so no further frames are verified.
        this.framework.unlockApp();
      }
      // Not running: show the final state and post the fallback task.
      else if (!this.framework.running)
      {
        if (!this.state.allowedOnce)
        {
          this.state.view.step = this.state.view.phaseThird;
        }
        else
        {
          this.state.view.step = this.state.view.phaseFourth;
        }
        // The fallback runs after 500 ms. finished records that verification has stopped.
        this.framework.handler.postDelayed(this.framework.fallbackTask, 500L);
        this.state.view.invalidate();
        this.state.finished = true;
      }
      // Denied: post the timeout once and update the view.
      else if (result == VerificationResult.DENY)
      {
        // timeoutPosted is never cleared here, so one timeout, 3000 ms after the first denial, is
        // posted per state.
        if (!this.state.timeoutPosted)
        {
          this.state.handler.postDelayed(this.framework.timeoutTask, 3000L);
          this.state.timeoutPosted = true;
        }

        // The primary check passed, so a blink is required.
        if (this.state.lastResult.primary == VerificationResult.ALLOW)
        {
          this.state.allowedOnce = true;
          this.state.view.blinkRequired = true;
        }

        // Otherwise remember whether the secondary check passed.
        else {
          if (state.lastResult.secondary == VerificationResult.ALLOW) {
            state.secondaryAllowed = true;
          }
          this.state.view.blinkRequired = false;
        }

        this.state.view.step = this.state.view.phaseSecond;
        this.state.view.invalidate();
        this.state.camera.addCallbackBuffer(this.state.faceData);
      }
      else
      // Any other result: return the buffer for the next frame.
      {
        this.state.view.step = this.state.view.phaseFirst;
        this.state.view.invalidate();
        this.state.camera.addCallbackBuffer(this.state.faceData);
      }
    }
  }

  // AsyncTask methods from here on.
  @Override
  protected final VerificationResult doInBackground(Object... emptyData) {
    return verifyFace();
  }

  @Override
  protected final void onPostExecute(VerificationResult verificationResult) {
    handleVerification(verificationResult);
  }
}
