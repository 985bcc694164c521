package dalbefen.AppLockLib;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.preference.Preference;

/** OnPreferenceClickListener on the Info screen
 *  that opens the Facebook page. */


final class FacebookPageClickListener implements Preference.OnPreferenceClickListener
{
  final Info info;

  FacebookPageClickListener(Info info)
  {
    this.info = info;
  }

  @Override
  public final boolean onPreferenceClick(Preference preference)
  {
    // Try showing the page in the Facebook application
    try
    {
      Intent appIntent = new Intent(Intent.ACTION_VIEW);
      // An explicit component. If that app is absent, startActivity throws
      // ActivityNotFoundException.
      appIntent.setClassName("com.facebook.katana", "com.facebook.katana.ProfileTabHostActivity");
      appIntent.putExtra("extra_user_id", 0L);
      info.startActivity(appIntent);
    }
    // Unless the user doesn't have the Facebook application
    // --- then we give him the possibility of web interface in browser
    catch (ActivityNotFoundException e)
    {
      Uri uri = Uri.parse("http://vendor.example/social-page");
      Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
      String chooserTitle = info.getResources().getString(StringResources.chooserTitle);
      // createChooser shows the picker even when a default browser is set.
      info.startActivity(Intent.createChooser(webIntent, chooserTitle));
    }
    // Returning false keeps the default preference handling.
    return false;
  }
}
