package dalbefen.AppLockLib;

import java.util.ArrayList;
import java.util.Collections;

/** Some simple methods for creating ArrayLists. */
public final class ListUtils
{
  /** Makes a new empty ArrayList. */
  private static ArrayList newList() {
    return new ArrayList();
  }

  /** Makes a new ArrayList containing the items, with some extra capacity. */
  private static ArrayList listOf(Object ... items)
  {
    // The capacity is about 110% plus 5: 10 items give 16, and none give 5.
    ArrayList returnList = new ArrayList(items.length * 110 / 100 + 5);
    Collections.addAll(returnList, items);
    return returnList;
  }
}
