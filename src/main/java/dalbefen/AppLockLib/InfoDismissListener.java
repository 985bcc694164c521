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
    // Every dialog button runs Info.access$000, whatever which holds.
    Info.access$000(this.info);
  }
}
