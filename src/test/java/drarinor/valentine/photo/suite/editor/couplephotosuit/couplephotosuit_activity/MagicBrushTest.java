/*
 * Tests the magic brush screen. Picking a stamp set loads its bitmaps, the draw view stamps bursts
 * of them where touched, erase and undo change the drawing, a size panel swaps places with the
 * stamp sets, and done hands back a cropped capture through the editor's static captureBitmap.
 * setUp replaces the draw view's random source with one that always returns 1, so stamp sizes are
 * fixed. Pixel checks render the draw view into a bitmap and count pixels with any alpha.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.couplephotosuit_DrawView;

import java.lang.reflect.Field;
import java.util.Random;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MagicBrushTest {
    couplephotosuit_ActivityMagicBrush activity;
    couplephotosuit_DrawView drawView;
    int w, h;

    @Before
    public void setUp() {
        // Clears any capture left by an earlier test before the screen opens.
        couplephotosuit_ActivityEditVCPS.captureBitmap = null;
        activity = Robolectric.buildActivity(couplephotosuit_ActivityMagicBrush.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        drawView = activity.drawView;
        // Full-size stamps, so every burst leaves pixels.
        drawView.random = new Random() {
            @Override
            public float nextFloat() {
                return 1f;
            }
        };
        // Width and height are read after setup and idling, once layout has run; they bound every
        // pixel scan.
        w = drawView.getWidth();
        h = drawView.getHeight();
    }

    private void touch(int action, float x, float y) {
        // Sends a single-pointer event with zero timestamps.
        drawView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
    }

    private Bitmap render() {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawView.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Pixels with any alpha in [x0, x1) x [y0, y1). */
    private static int visible(Bitmap b, int x0, int y0, int x1, int y1) {
        int n = 0;
        for (int y = y0; y < y1; y++) {
            for (int x = x0; x < x1; x++) {
                // Shifting right by 24 without sign takes the pixel's alpha.
                if ((b.getPixel(x, y) >>> 24) > 0) {
                    n++;
                }
            }
        }
        return n;
    }

    @Test
    public void stampSetClickHighlightsOnlyItsViewAndLoadsItsSet() {
        // 0x7f0800e0 is set "u" (four stamps), highlighted by linear22.
        activity.findViewById(0x7f0800e0).performClick();
        int selected = activity.getResources().getColor(R.color.dark_divider);
        int rest = activity.getResources().getColor(R.color.tool_serial_or);
        for (int i = 3; i <= 24; i++) {
            // Looks up linear3 to linear24 by name and checks each background colour.
            View v = activity.findViewById(activity.getResources().getIdentifier("linear" + i, "id", activity.getPackageName()));
            assertEquals("linear" + i, i == 22 ? selected : rest, ((ColorDrawable) v.getBackground()).getColor());
        }
        // The set loads four stamps, and none of them failed to load to null.
        assertEquals(4, activity.bitmaps.size());
        assertFalse(activity.bitmaps.contains(null));
    }

    @Test
    public void paintStampsEraseClearsStrokeUndoClearsAll() {
        int y = h / 2;
        // The view starts blank, and one tap stamps a burst that crosses the band of 8 px on
        // either side of the touched row.
        assertEquals(0, visible(render(), 0, 0, w, h));
        touch(MotionEvent.ACTION_DOWN, w / 2f, y);
        assertTrue(visible(render(), 0, y - 8, w, y + 8) > 0);

        activity.eraseButton.performClick();
        // In erase mode a stroke across the full width clears that band, while parts of the burst
        // outside it remain.
        touch(MotionEvent.ACTION_DOWN, 0, y);
        touch(MotionEvent.ACTION_MOVE, w, y);
        touch(MotionEvent.ACTION_UP, w, y);
        Bitmap erased = render();
        assertEquals(0, visible(erased, 0, y - 8, w, y + 8));
        assertTrue(visible(erased, 0, 0, w, h) > 0);

        // Undo removes both the stamps and the erase stroke.
        activity.undoButton.performClick();
        assertEquals(0, visible(render(), 0, 0, w, h));

        // With mode FALSE, touches add nothing.
        drawView.mode = couplephotosuit_DrawView.DrawMode.FALSE;
        touch(MotionEvent.ACTION_DOWN, w / 2f, y);
        assertEquals(0, visible(render(), 0, 0, w, h));
    }

    /** The size panel takes the stamp sets' place and gives it back; the picture never moves. */
    @Test
    public void sizePanelKeepsThePictureInPlaceAndGivesTheStampSetsBack() {
        View photo = activity.photoContainer;
        // Records the picture's position before the panel opens; showing the size panel hides
        // toolsLayout, and the picture keeps its top and height.
        int top = photo.getTop(), height = photo.getHeight();
        activity.brushButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.toolsLayout.getVisibility());
        assertEquals(top, photo.getTop());
        assertEquals(height, photo.getHeight());

        // Closing the size panel and choosing erase brings the stamp sets back. After another set
        // is picked and the panel toggled twice, a tap still stamps pixels.
        activity.brushButton.performClick();
        activity.eraseButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.toolsLayout.isShown());
        assertEquals(height, photo.getHeight());
        activity.findViewById(0x7f0800e0).performClick();
        activity.brushButton.performClick();
        activity.brushButton.performClick();
        touch(MotionEvent.ACTION_DOWN, w / 2f, h / 2f);
        assertTrue(visible(render(), 0, h / 2 - 8, w, h / 2 + 8) > 0);
    }

    @Test
    public void sizeBarSetsBrushSize() throws Exception {
        // A progress of 2 gives a pen size of 12. The field is read by reflection because it is
        // private.
        activity.brushSizeSeekBar.setProgress(2);
        Field size = couplephotosuit_DrawView.class.getDeclaredField("penBrushSize");
        size.setAccessible(true);
        assertEquals(12, size.getInt(drawView));
    }

    /** The capture draws the views on the UI thread while the crop runs in the background. */
    @Test
    public void doneDrawsThePictureOnTheUiThreadOnly() throws InterruptedException {
        // The probe view records the thread that calls its onDraw. Here the AsyncTask executor is
        // the real one, so the crop runs off the main thread, and the loop waits up to five
        // seconds for the screen to finish.
        Thread[] drawnOn = new Thread[1];
        activity.photoContainer.addView(new View(activity) {
            @Override
            protected void onDraw(Canvas canvas) {
                drawnOn[0] = Thread.currentThread();
            }
        }, 10, 10);
        shadowOf(Looper.getMainLooper()).idle();
        touch(MotionEvent.ACTION_DOWN, w / 2f, h / 2f);
        activity.doneButton.performClick();
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.isFinishing());
        assertSame(Looper.getMainLooper().getThread(), drawnOn[0]);
    }

    @Test
    public void doneReturnsCaptureCroppedToDrawing() {
        // With the inline executor, done completes within one idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        touch(MotionEvent.ACTION_DOWN, w / 2f, h / 2f);
        // Visible pixels are counted before done. The crop must keep them all, be smaller than the
        // view in both directions, and have a visible pixel in every edge row and column.
        int drawn = visible(render(), 0, 0, w, h);

        activity.doneButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
        Bitmap out = couplephotosuit_ActivityEditVCPS.captureBitmap;
        int ow = out.getWidth(), oh = out.getHeight();
        assertTrue(ow < w && oh < h);
        assertEquals(drawn, visible(out, 0, 0, ow, oh));
        // Tight: every edge touches the drawing.
        assertTrue(visible(out, 0, 0, 1, oh) > 0 && visible(out, ow - 1, 0, ow, oh) > 0);
        assertTrue(visible(out, 0, 0, ow, 1) > 0 && visible(out, 0, oh - 1, ow, oh) > 0);
    }
}
