/*
 * A long press calls clickPasswordButton. It returns true to consume the press, so no ordinary
 * click follows.
 */
package dalbefen.AppLockLib;

import android.view.View;

final class PasswordLongClickListener implements View.OnLongClickListener
{
  final VerifyFrameWork framework;

  PasswordLongClickListener(VerifyFrameWork activity)
  {
    framework = activity;
  }

  @Override
  public final boolean onLongClick(View v)
  {
    framework.clickPasswordButton(v);
    return true;
  }
}
