/*
 * Dialog button listener that finishes the given activity whichever button was clicked, since the
 * button index is ignored.
 */
package dalbefen.AppLockLib;

import android.content.DialogInterface;

final class ExitClickListener implements DialogInterface.OnClickListener
  {
      @Override
      public final void onClick(DialogInterface dialog, int whichButton)
      {
          activity.finish();
      }

      ExitClickListener( final MainActivityFrameWork activity )
      {
          this.activity = activity;
      }

      final MainActivityFrameWork activity;
  }
