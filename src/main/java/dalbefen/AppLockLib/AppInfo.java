/*
 * Holds one app's display data for the app list: its name, icon, group names, detail, category,
 * checked flag and a list of integer indices. Apps sort by name without regard to case, and group
 * names build up into one comma-separated string.
 */
package dalbefen.AppLockLib;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public final class AppInfo implements Comparable
{
  /**
   * Apps start unchecked until setChecked is called.
   */
  private boolean      checked     = false;
  private Drawable     icon;
  /**
   * groupNames starts empty, so the first addGroupName adds no separator.
   */
  private String       packageName, appName, detail, category,
                       groupNames  = "";
  private ArrayList<Integer> indices     = new ArrayList<Integer>();

  AppInfo() {
  }

  @Override
  public final int compareTo(Object other)
  {
    return compareByName((AppInfo) other);
  }

  private int compareByName(AppInfo other)
  {
    // Both app names must be set before sorting, since a null name throws NullPointerException.
    // For example, "mail" sorts before "Maps" because 'i' comes before 'p'.
    return this.appName.compareToIgnoreCase(other.appName);
  }

  public final void addIndex(int index)
  {
    indices.add(index);
  }

  public final void setIcon(Drawable icon)
  {
    this.icon = icon;
  }

  private void setPackageName(String name)
  {
    packageName = name;
  }

  private String getPackageName()
  {
    return packageName;
  }

  /**
   * Names are joined with a comma and a space, so adding "Games" and then "Tools" gives "Games,
   * Tools".
   */
  public final void addGroupName(String catName) {
    if (groupNames != "")
      groupNames = groupNames + ", ";
    groupNames = groupNames + catName;
  }

  public final void setAppName(String name)
  {
    appName = name;
  }

  public final String getAppName()
  {
    return appName;
  }

  private String getDetail()
  {
    return detail;
  }

  public final void setCategory(String catName)
  {
    category = catName;
  }

  public final String getGroupNames()
  {
    return groupNames;
  }

  public final Drawable getIcon()
  {
    return icon;
  }

  public final void setDetail(String detail)
  {
    this.detail = detail;
  }

  public final void setChecked(boolean checkBool)
  {
    checked = checkBool;
  }

  public final boolean isChecked()
  {
    return checked;
  }

  /**
   * Returns the list itself, so changes made by a caller show up in this app.
   */
  public final ArrayList<Integer> getIndices()
  {
    return indices;
  }

  public final String getCategory()
  {
    return category;
  }
}
