/*
 * Stores package names in one SQLite table and offers add, delete, clear and read operations plus
 * transaction control. The constructor opens a writable database through BlackListOpenHelper,
 * which creates the table when the database is first made. To batch writes, call beginTransaction,
 * then the writes, then setTransactionSuccessful and then endTransaction. If
 * setTransactionSuccessful is skipped, the batch is rolled back.
 */
package dalbefen.AppLockLib;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

/** Android SQLiteDatabase wrapper class. */
public final class BlackListDatabase
{
  private final String dbName     = "BlackList",
                       columnName = "PackageName",
                       tableName  = "Packages";
  Context  context;
  private final int     version    = 1;
  private SQLiteDatabase database;

  public BlackListDatabase (Context context)
  {
    this.context = context;
    database     = (new BlackListOpenHelper (this, context)).getWritableDatabase();
  }

  /** Delete one package from the List */
  private void deletePackage(String packageName)
  {
    try {
      database.delete(tableName, columnName+"=?", new String[] { packageName });
    }
    catch (Exception e) {}
  }

  public final void beginTransaction()
  {
    database.beginTransaction();
  }

  /**
   * The table has no unique constraint, so adding the same name twice stores two rows. Any
   * exception from the insert is ignored.
   */
  public final void addPackage(String packageName)
  {
    ContentValues insertValues = new ContentValues();
    insertValues.put(columnName, packageName);
    try {
      database.insert(tableName, null, insertValues);
    }
    catch (Exception e) {}
  }

  public final void endTransaction()
  {
    database.endTransaction();
  }

  public final void setTransactionSuccessful()
  {
    database.setTransactionSuccessful();
  }

  /**
   * After close, the other methods can no longer use the database.
   */
  public final void close()
  {
    database.close();
  }

  public final void clearPackages()
  {
    try {
      database.delete(tableName, null, null);
    }
    catch (Exception e) {}
  }

  /**
   * Reads every row in cursor order. On SQLException it returns the rows gathered so far, which is
   * an empty list if the query itself failed.
   */
  public final ArrayList<String> getPackages()
  {
    ArrayList<String> packages = new ArrayList<String>();
    try {
      Cursor query = database.query(tableName,
                                    new String[] { columnName }, null, null,
                                    null, null, null);
      for (query.moveToFirst(); !query.isAfterLast(); query.moveToNext())
        packages.add(query.getString(0));
      query.close();
    }
    catch (SQLException e) {
    }
    return packages;
  }
}
