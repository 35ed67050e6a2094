/*
 * Writes an ExtendableSavedState to a Parcel under Robolectric, reads it back through CREATOR, and
 * checks that each key still maps to its own Bundle.
 */
package state;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void parcelRoundTripKeepsKeysWithTheirBundles() {
        ExtendableSavedState state = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        // Two keys with distinct values would catch a reader that pairs keys with the wrong
        // bundles.
        for (String key : new String[] {"left", "right"}) {
            Bundle b = new Bundle();
            b.putString("v", key + "-value");
            state.states.put(key, b);
        }
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // Rewinds to the start of the parcel so that createFromParcel reads from the start of the
        // written data rather than from its end.
        parcel.setDataPosition(0);
        ExtendableSavedState read = ExtendableSavedState.CREATOR.createFromParcel(parcel);
        assertEquals(2, read.states.size());
        assertEquals("left-value", read.states.get("left").getString("v"));
        assertEquals("right-value", read.states.get("right").getString("v"));
    }
}
