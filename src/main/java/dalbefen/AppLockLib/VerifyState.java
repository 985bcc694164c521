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
   * timeoutPosted allows only one posted timeoutTask. finished is set once verification has
   * stopped.
   */
  public boolean allowedOnce,
                 secondaryAllowed,
                 finished,
                 timeoutPosted;

  final VerifyFrameWork owner;

  VerifyState(VerifyFrameWork activity)
  {
    owner = activity;
  }
}
