/*
 * Tests the focus-blur screen. It takes the editor's static captureBitmap, builds the blur on a
 * background thread while a spinner dialog shows, and then adds its views to photoContainer.
 * open() waits with real sleeps and looper idling until those views exist, then keeps the linear
 * mask (child 0) and the round mask (child 2). Touches on the photo view change the active mask's
 * centre, scale and rotation fields, which the tests read directly. Done writes the trimmed
 * picture back to the same static field and finishes.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.OverlayView;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.TouchListenerImpl;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FocusTest {
    private ActivityFocusFBase activity;
    private TouchListenerImpl linearMask;
    private OverlayView roundMask;

    /** A 200x100 picture of red and blue stripes, 10 px each. */
    private static Bitmap stripes() {
        // The picture is 2:1, so fitted into the 320 px square it fills only a 320x160 band,
        // leaving empty rows above and below.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                bitmap.setPixel(x, y, x % 20 < 10 ? Color.RED : Color.BLUE);
            }
        }
        return bitmap;
    }

    /** Opens the screen on the editor's picture and waits for the blur thread and the controller. */
    private void open() throws InterruptedException {
        couplephotosuit_ActivityEditVCPS.captureBitmap = stripes();
        activity = Robolectric.buildActivity(ActivityFocusFBase.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.photoContainer);
        // A fourth child in the container is the sign that the blur is ready.
        waitFor(() -> container.getChildCount() == 4);
        // The spinner covered the screen until the blur was ready.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // These indices depend on the order in which the screen adds its views.
        linearMask = (TouchListenerImpl) container.getChildAt(0);
        roundMask = (OverlayView) container.getChildAt(2);
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls up to 1000 times at 10 ms, about ten seconds, and idles the main looper each round
        // so results posted from the worker are delivered; the final assertion fails the test on
        // timeout.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void touch(int action, float... xy) {
        // Coordinates come as flat x,y pairs, so the pointer count is half the length, and pointer
        // ids run from 0.
        int count = xy.length / 2;
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        long now = SystemClock.uptimeMillis();
        // Packs the index of the last pointer into the action, so POINTER_DOWN refers to the
        // finger just added; with two pairs the index is 1.
        activity.photo.dispatchTouchEvent(MotionEvent.obtain(now, now, action | (count - 1) << MotionEvent.ACTION_POINTER_INDEX_SHIFT, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /** Alpha of the mask's pixel: 0 where the sharp photo shows through. */
    private static int alphaAt(View mask, int x, int y) {
        // Draws the mask into a bitmap of its own size, so x and y are in the mask's coordinates.
        Bitmap bitmap = Bitmap.createBitmap(mask.getWidth(), mask.getHeight(), Bitmap.Config.ARGB_8888);
        mask.draw(new Canvas(bitmap));
        return Color.alpha(bitmap.getPixel(x, y));
    }

    @Test
    public void modesShowTheirMaskAndCloseHidesBoth() throws InterruptedException {
        open();
        // The 320 px square shows the picture at rows 80..240; the mask sits in its middle.
        click(R.id.focus_round);
        assertEquals(View.VISIBLE, roundMask.getVisibility());
        assertEquals(View.GONE, linearMask.getVisibility());
        // The square's centre (160,160) is clear, while (10,90), just inside the top of the
        // picture, is covered.
        assertEquals(0, alphaAt(roundMask, 160, 160));
        assertNotEquals(0, alphaAt(roundMask, 10, 90));

        click(R.id.focus_linear);
        assertEquals(View.VISIBLE, linearMask.getVisibility());
        assertEquals(View.GONE, roundMask.getVisibility());
        // In linear mode the clear band runs horizontally through the centre row, so even x 10 is
        // clear at y 160.
        assertEquals(0, alphaAt(linearMask, 10, 160));
        assertNotEquals(0, alphaAt(linearMask, 10, 90));

        click(R.id.focus_blur_close);
        assertEquals(View.GONE, linearMask.getVisibility());
        assertEquals(View.GONE, roundMask.getVisibility());
    }

    /** Before the blur is ready there is no controller: a touch is ignored. */
    @Test
    public void touchBeforeTheBlurIsReadyIsIgnored() {
        // A TestScheduler that is never advanced holds back the main-thread delivery, so no
        // controller exists; the touch must pass without throwing. The finally block restores the
        // default for other tests.
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> new TestScheduler());
        try {
            couplephotosuit_ActivityEditVCPS.captureBitmap = stripes();
            activity = Robolectric.buildActivity(ActivityFocusFBase.class).setup().get();
            touch(MotionEvent.ACTION_DOWN, 100, 100);
        } finally {
            RxAndroidPlugins.reset();
        }
    }

    /** A tap puts either mask's centre under the finger, in the photo's own coordinates. */
    @Test
    public void tapMovesTheMaskCentreToTheTapInThePhoto() throws InterruptedException {
        open();
        for (int mode : new int[]{R.id.focus_linear, R.id.focus_round}) {
            click(mode);
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                MotionEvent event = MotionEvent.obtain(0, 0, action, 120, 150, 0);
                // As a photo 50 px below the screen's top sees it; the raw y stays 150.
                event.offsetLocation(0, -50);
                activity.photo.dispatchTouchEvent(event);
            }
            // Idling a full second lets any delayed tap handling run before the next mode.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        }
        assertEquals(120f, linearMask.centerX, 0.01f);
        // The expected y of 100 is the local 150 minus the 50 px offset, so the mask follows the
        // view-local position, not the raw one.
        assertEquals(100f, linearMask.centerY, 0.01f);
        assertEquals(120f, roundMask.centerX, 0.01f);
        assertEquals(100f, roundMask.centerY, 0.01f);
    }

    @Test
    public void dragMovesTheMaskCentreByTheRawDelta() throws InterruptedException {
        open();
        click(R.id.focus_linear);
        // The linear mask starts at (160,160); a drag of +30,+50 moves it to (190,210).
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 130, 150);
        assertEquals(190f, linearMask.centerX, 0.01f);
        assertEquals(210f, linearMask.centerY, 0.01f);

        click(R.id.focus_round);
        // The round mask also starts at (160,160); a drag of -10,+20 moves it to (150,180).
        touch(MotionEvent.ACTION_DOWN, 100, 100);
        touch(MotionEvent.ACTION_MOVE, 90, 120);
        assertEquals(150f, roundMask.centerX, 0.01f);
        assertEquals(180f, roundMask.centerY, 0.01f);
    }

    @Test
    public void pinchScalesButNeverBelow40() throws InterruptedException {
        open();
        click(R.id.focus_round);
        touch(MotionEvent.ACTION_DOWN, 100, 160);
        // The second finger lands 100 px from the first; moving it to 250 widens the spacing to
        // 150, a factor of 1.5.
        touch(MotionEvent.ACTION_POINTER_DOWN, 100, 160, 200, 160);
        touch(MotionEvent.ACTION_MOVE, 100, 160, 250, 160);
        // 0.1875 of 320 is 60; spacing 100 to 150 makes it 90.
        assertEquals(90f, roundMask.scale, 0.01f);
        // A spacing of 10 px would scale 60 by 0.1 to 6, but the scale stops at 40.
        touch(MotionEvent.ACTION_MOVE, 100, 160, 110, 160);
        assertEquals(40f, roundMask.scale, 0.01f);
    }

    @Test
    public void rotationWrapsIntoZeroTo360() throws InterruptedException {
        open();
        click(R.id.focus_linear);
        touch(MotionEvent.ACTION_DOWN, 100, 160);
        touch(MotionEvent.ACTION_POINTER_DOWN, 100, 160, 200, 160);
        // Turning the fingers back by atan(0.1) gives -5.71 degrees, kept as 354.29.
        touch(MotionEvent.ACTION_MOVE, 100, 160, 200, 150);
        // Rotation is kept in the range 0 to 360, so a negative angle wraps up.
        assertEquals(354.29f, linearMask.rotation, 0.01f);
        // Then forward by 11.42 degrees: 365.71 becomes 5.71.
        touch(MotionEvent.ACTION_MOVE, 100, 160, 200, 170);
        assertEquals(5.71f, linearMask.rotation, 0.01f);
    }

    @Test
    public void doneHandsBackTheTrimmedPicture() throws InterruptedException {
        open();
        click(R.id.focus_done);
        // Done finishes asynchronously, so the test polls until the activity is finishing.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Bitmap result = couplephotosuit_ActivityEditVCPS.captureBitmap;
        // The square's empty rows above and below the picture are cut off.
        assertEquals(320, result.getWidth());
        // The width stays at 320, and the height is 320 × 100 / 200 = 160.
        assertEquals(160, result.getHeight());
    }
}
