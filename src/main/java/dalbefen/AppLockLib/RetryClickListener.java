/*
 * Dialog button listener that calls the activity's retry method for any button, ignoring which one
 * was pressed.
 */
package dalbefen.AppLockLib;

import android.content.DialogInterface;

final class RetryClickListener implements DialogInterface.OnClickListener
  {
      @Override
      public final void onClick(DialogInterface dialog, int whichButton)
      {
          activity.retry();
      }

      RetryClickListener( final MainActivityFrameWork activity )
      {
          this.activity = activity;
      }

      final MainActivityFrameWork activity;
  }
