package dalbefen.AppLockLib;

import android.content.DialogInterface;

final class InfoDismissListener implements DialogInterface.OnClickListener
{
  final Info info;

  InfoDismissListener(Info info)
  {
    this.info = info;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // Every dialog button closes the shown dialog, whatever which holds.
    this.info.closeDialog();
  }
}
