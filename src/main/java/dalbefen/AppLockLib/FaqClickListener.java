/*
 * A dialog button opens WebActivity and passes it the FAQ page address in the "url" extra. The
 * button clicked (which) is ignored.
 */
package dalbefen.AppLockLib;

import android.content.DialogInterface;
import android.content.Intent;

final class FaqClickListener implements DialogInterface.OnClickListener
{
  final Info info;

  FaqClickListener(Info info)
  {
    this.info = info;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    Intent intent = new Intent(info, WebActivity.class);
    intent.putExtra("url", "http://www.vendor.example/info#F_A_Q");
    info.startActivity(intent);
  }
}
