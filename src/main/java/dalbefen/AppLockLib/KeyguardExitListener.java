/*
 * Keyguard exit result callback tied to a lock service; neither a successful nor a failed result
 * triggers any action.
 */
package dalbefen.AppLockLib;

import android.app.KeyguardManager;

final class KeyguardExitListener implements KeyguardManager.OnKeyguardExitResult 
  {
      @Override
      public final void onKeyguardExitResult(final boolean success)
      {}

      KeyguardExitListener( final LockServiceFrameWork s )
      {
          service = s;
      }

      final LockServiceFrameWork service;
  }
