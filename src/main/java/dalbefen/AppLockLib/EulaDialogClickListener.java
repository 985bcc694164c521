/*
 * A preference click on the Info screen opens dialog 3 on that screen. It returns false, so the
 * click is not reported as handled.
 */
package dalbefen.AppLockLib;

import android.preference.Preference;

final class EulaDialogClickListener implements Preference.OnPreferenceClickListener
{
  final Info info;

  EulaDialogClickListener(Info info)
  {
    this.info = info;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference)
  {
    info.showDialog(3);
    // Returning false leaves any further default click handling in place.
    return false;
  }
}
