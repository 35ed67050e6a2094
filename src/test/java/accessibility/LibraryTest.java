/*
 * Checks under Robolectric that HeadingProperty writes a view's accessibility heading flag, reads
 * back both true and false, and compares Boolean values in valuesDiffer.
 */
package accessibility;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void headingIsWrittenAndReadAndDifferencesAreSeen() {
        HeadingProperty property = new HeadingProperty(0, Boolean.class, 28);
        View view = new View(RuntimeEnvironment.getApplication());
        property.setHeading(view, Boolean.TRUE);
        // The platform getter confirms that the write reached the view itself.
        assertTrue(view.isAccessibilityHeading());
        assertEquals(Boolean.TRUE, property.getHeading(view));
        property.setHeading(view, Boolean.FALSE);
        assertEquals(Boolean.FALSE, property.getHeading(view));
        assertTrue(property.valuesDiffer(Boolean.TRUE, Boolean.FALSE));
        assertFalse(property.valuesDiffer(Boolean.TRUE, Boolean.TRUE));
    }
}
