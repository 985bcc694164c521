/*
 * A preference click on the Info screen opens dialog 1 on that screen. It returns false, so the
 * click is not reported as handled.
 */
package dalbefen.AppLockLib;

import android.preference.Preference;

final class HelpDialogClickListener implements Preference.OnPreferenceClickListener
{
  final Info info;

  HelpDialogClickListener(Info info)
  {
    this.info = info;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference)
  {
    info.showDialog(1);
    return false;
  }
}
