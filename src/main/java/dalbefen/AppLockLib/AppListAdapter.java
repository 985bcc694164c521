package dalbefen.AppLockLib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import dalbefen.Lib.ViewIds;

final class AppListAdapter extends ArrayAdapter<Object>
{
  final AppListFrameWork owner;

  AppListAdapter(AppListFrameWork activity, ArrayList items)
  {
    super(activity, LayoutResources.appListItem, items);
    owner = activity;
  }

  /**
   * currentView may be a recycled row. It is only inflated when null.
   */
  @Override
  public final View getView(int position, View currentView, ViewGroup viewGroup)
  {
    // First we get (and maybe inflate) the contents view.
    if (currentView == null)
    {
      LayoutInflater inflater = owner.getLayoutInflater();
      // attachToRoot is false because the ListView adds the row itself.
      currentView = inflater.inflate(LayoutResources.appListItem, viewGroup, false);
    }

    // Find the needed views from it.
    ImageView appIcon     = (ImageView) currentView.findViewById(ViewIds.appIcon);
    TextView  appTitle    = (TextView)  currentView.findViewById(ViewIds.appName);
    CheckBox  checkBox    = (CheckBox)  currentView.findViewById(ViewIds.appChecked);
    TextView  categoryTxt = (TextView)  currentView.findViewById(ViewIds.appGroups);

    // Get the app shown at this position in the list
    AppInfo app = owner.getItemAt(position);

    // And set the field values,
    appIcon.setImageDrawable(app.getIcon());
    // Recycled rows keep their previous values, so every field must be set on every call,
    // including empty and unchecked ones.
    appTitle.setText(app.getAppName());
    checkBox.setChecked(app.isChecked());
    categoryTxt.setText(app.getGroupNames());

    return currentView;
  }
}
