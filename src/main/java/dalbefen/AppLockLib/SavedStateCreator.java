/*
 * Parcelable creator that rebuilds LockPatternView saved state from a parcel and allocates typed
 * arrays of it, as Android parcelling requires.
 */
package dalbefen.AppLockLib;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator
  {
      @Override
      public LockPatternView.SavedState createFromParcel(Parcel in)
      {
          return new LockPatternView.SavedState(in);
      }
 
      @Override
      public LockPatternView.SavedState[] newArray(int size)
      {
          return new LockPatternView.SavedState[size];
      }
  }
