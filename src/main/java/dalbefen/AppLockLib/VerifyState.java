package dalbefen.AppLockLib;

import android.hardware.Camera;
import android.os.Handler;

import dalbefen.Lib.ResultPair;

final class VerifyState
{
  public byte[] faceData;
  public Camera camera;
  public DrawFaceDataVerify view;
  public Handler handler;
  public ResultPair lastResult;
  /**
   * retryPosted allows only one posted verifyTask retry. pending is set once verification has
   * stopped.
   */
  public boolean allowedOnce,
                 secondaryAllowed,
                 pending,
                 retryPosted;

  final VerifyFrameWork owner;

  VerifyState(VerifyFrameWork activity)
  {
    owner = activity;
  }
}
