package dalbefen.AppLockLib;

import android.preference.Preference;

final class TipsDialogClickListener implements Preference.OnPreferenceClickListener
{
  final Info info;

  TipsDialogClickListener(Info info)
  {
    this.info = info;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference)
  {
    // Shows dialog 2. Returning false keeps the default preference handling.
    info.showDialog(2);
    return false;
  }
}
