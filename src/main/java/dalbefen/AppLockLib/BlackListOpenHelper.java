/*
 * Creates the single-column Packages table the first time the BlackList database is made, at
 * schema version 1. Upgrades leave existing data untouched.
 */
package dalbefen.AppLockLib;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class BlackListOpenHelper extends SQLiteOpenHelper
{
  final BlackListDatabase blackList;

  public BlackListOpenHelper(BlackListDatabase db, Context context)
  {
    super(context, "BlackList", null, 1);
    blackList = db;
  }

  @Override
  public final void onCreate(SQLiteDatabase database)
  {
    database.execSQL("create table Packages " + "(PackageName text);");
  }

  /**
   * Left empty, so a version change keeps the existing table as it is.
   */
  @Override
  public final void onUpgrade(SQLiteDatabase database, int i, int j)
  {
  }
}
