/*
 * Finishes the given activity when its dialog is cancelled, for example with the back key, instead
 * of through a button.
 */
package dalbefen.AppLockLib;

import android.content.DialogInterface;

final class ExitCancelListener implements DialogInterface.OnCancelListener
  {
      @Override
      public final void onCancel(DialogInterface dialog)
      {
          activity.finish();
      }

      ExitCancelListener( final MainActivityFrameWork activity )
      {
          this.activity = activity;
      }

      final MainActivityFrameWork activity;
  }
