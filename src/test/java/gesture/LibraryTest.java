/*
 * Checks under Robolectric that BitmapScaler.scaleBitmap sets width and height independently of
 * the source's shape and turns a zero target size into one pixel.
 */
package gesture;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {
    @Test
    public void scalesEachAxisAloneAndTurnsZeroIntoOne() {
        // A 200x100 source squeezed to 50x50 shows that the aspect ratio is not kept.
        Bitmap source = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        Bitmap scaled = BitmapScaler.scaleBitmap(source, 50, 50);
        assertEquals(50, scaled.getWidth());
        assertEquals(50, scaled.getHeight());
        Bitmap flat = BitmapScaler.scaleBitmap(source, 0, 30);
        assertEquals(1, flat.getWidth());
        assertEquals(30, flat.getHeight());
    }
}
