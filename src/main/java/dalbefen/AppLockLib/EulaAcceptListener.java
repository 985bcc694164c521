/*
 * Dialog button listener that stores "eula.accepted" as true in the activity's preferences, then
 * calls the activity's startApp.
 */
package dalbefen.AppLockLib;

import android.content.DialogInterface;

final class EulaAcceptListener implements DialogInterface.OnClickListener
  {
      @Override
      public final void onClick(DialogInterface dialog, int whichButton)
      {
          // The flag is written before startApp runs, so it is already set when the app starts.
          activity.preferences.edit().putBoolean("eula.accepted", true).apply();
          activity.startApp();
      }

      EulaAcceptListener( final MainActivityFrameWork activity )
      {
          this.activity = activity;
      }

      final MainActivityFrameWork activity;
  }
