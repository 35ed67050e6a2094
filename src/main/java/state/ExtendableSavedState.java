/*
 * Saved view state that carries a map of string keys to Bundles alongside the parent's state.
 * writeToParcel writes the entry count, then all keys, then all bundles, and the parcel
 * constructor reads them back in exactly that order. SavedStateCreator rebuilds instances through
 * CREATOR.
 */
package state;

import androidx.customview.view.AbsSavedState;
import androidx.collection.SimpleArrayMap;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ExtendableSavedState extends AbsSavedState {
  public final SimpleArrayMap<String, Bundle> states;

  ExtendableSavedState(Parcel in, ClassLoader loader) {
    super(in, loader);
    int size = in.readInt();
    // Both arrays are sized to the count just read before being filled; a count of 0 gives an
    // empty map.
    String[] keys = new String[size];
    in.readStringArray(keys);
    Bundle[] states = new Bundle[size];
    in.readTypedArray(states, Bundle.CREATOR);

    this.states = new SimpleArrayMap<String, Bundle>(size);
    for (int i = 0; i < size; i++) {
      this.states.put(keys[i], states[i]);
    }
  }

  public ExtendableSavedState(Parcelable superState) {
    super(superState);
    states = new SimpleArrayMap<>();
  }

  @Override
  public String toString() {
    return "ExtendableSavedState{"
      + Integer.toHexString(System.identityHashCode(this))
      + " states=" + states + "}";
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    super.writeToParcel(out, flags);
    final int N = states.size();
    out.writeInt(N);
    String[] keys = new String[N];
    Bundle[] states = new Bundle[N];
    // Keys and values are copied by the same index, so the i-th key pairs with the i-th bundle
    // when read back.
    for (int i = 0; i < N; i++) {
      keys[i] = this.states.keyAt(i);
      states[i] = this.states.valueAt(i);
    }
    out.writeStringArray(keys);
    out.writeTypedArray(states, 0);
  }

  public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new SavedStateCreator();
}
