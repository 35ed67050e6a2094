/*
 * Rebuilds ExtendableSavedState from a parcel, passing the supplied class loader, or null for the
 * loader-less call, on to the parent saved state.
 */
package state;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.ClassLoaderCreator<ExtendableSavedState> {
  @Override
  public ExtendableSavedState createFromParcel(Parcel in, ClassLoader loader) {
    return new ExtendableSavedState(in, loader);
  }

  @Override
  public ExtendableSavedState createFromParcel(Parcel in) {
    return new ExtendableSavedState(in, null);
  }

  @Override
  public ExtendableSavedState[] newArray(int size) {
    return new ExtendableSavedState[size];
  }
}
