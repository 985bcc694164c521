package dalbefen.AppLockLib;

import android.preference.Preference;

/** OnPreferenceClickListeners on the Info screen.
 *  These open the actual dialog onscreen. */

final class AboutDialogClickListener implements Preference.OnPreferenceClickListener
{
  final Info info;

  AboutDialogClickListener(Info info)
  {
    this.info = info;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference)
  {
    // Shows dialog 0. Returning false leaves the click to the default preference handling as well.
    info.showDialog(0);
    return false;
  }
}
