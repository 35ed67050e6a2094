/*
 * Drives the free crop and erase screens as a user would, on a 320x470 dp mdpi screen. Every test
 * first shares a picture through the static SharedImages.bitmap, because both screens read their
 * input there and write their result back to it. Touch traces go as DOWN, MOVEs and UP to the
 * topmost view in free_crop_container. Free crop cuts along the trace and shows the cut in
 * resultImage; done then hands it to erase with request code 11. Erase edits through its maskView,
 * and apply returns that view's final bitmap through SharedImages.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.AppConfig;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.CropView;
import shared.SharedImages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/** Free crop (trace, cut, rotate, done) and erase (erase, restore, apply), as the screens run them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h470dp-mdpi")
public class CropEraseTest {

    /** A red picture with a blue 20 px block in its top-left corner, shared as the screens expect. */
    private static void share(int width, int height) {
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.RED);
        // The blue block covers x and y from 0 to 19, so after a turn its new corner shows which
        // way the picture rotated.
        for (int x = 0; x < 20; x++) {
            for (int y = 0; y < 20; y++) {
                picture.setPixel(x, y, Color.BLUE);
            }
        }
        SharedImages.bitmap = picture;
    }

    /** 300x400 fits the 320x470 screen as it is, so trace points are picture pixels. */
    private static couplephotosuit_ActivityFreeCropVCPS openCrop() {
        share(300, 400);
        return Robolectric.buildActivity(couplephotosuit_ActivityFreeCropVCPS.class).setup().get();
    }

    private static void trace(View view, int... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN, the last is UP and the rest are MOVE; with a single pair,
            // only DOWN is sent, since i == 0 is checked first.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Coordinates are relative to the view the event is dispatched to; each event is
            // recycled once it has been delivered.
            MotionEvent event = MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
    }

    private static View lastCropView(Activity activity) {
        ViewGroup container = activity.findViewById(R.id.free_crop_container);
        // The last child is the one on top, the trace view that receives touches.
        return container.getChildAt(container.getChildCount() - 1);
    }

    private static int alphaAt(couplephotosuit_ActivityFreeCropVCPS activity, int x, int y) {
        // Reads the shown cut at picture pixels, which match view pixels because the 300x400
        // picture is not scaled.
        return Color.alpha(((BitmapDrawable) activity.resultImage.getDrawable()).getBitmap().getPixel(x, y));
    }

    @Test
    public void closedTraceKeepsTheInsideAndOpenTraceTheOutside() {
        couplephotosuit_ActivityFreeCropVCPS activity = openCrop();
        // The rectangle's corners, then back near the start at (102, 133), close the loop, so
        // CropView reports the inside.
        trace(lastCropView(activity), 100, 130, 200, 130, 200, 270, 100, 270, 102, 133);
        assertTrue(CropView.isInside());
        activity.findViewById(R.id.crop_tool_layout).performClick();
        // The thresholds, rather than exact values, leave room for soft edges: inside is mostly
        // opaque and the corner mostly clear.
        assertTrue(alphaAt(activity, 150, 200) > 200);
        assertTrue(alphaAt(activity, 10, 10) < 20);
        assertTrue(activity.savingDialog.isShowing());
        // The saving dialog shows during the cut and is gone within one second of looper time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(activity.savingDialog.isShowing());

        // A new trace, open: its shape is cut away, and nothing reaches to the corner.
        activity.findViewById(R.id.crop_tool).performClick();
        assertNull(((BitmapDrawable) activity.resultImage.getDrawable()).getBitmap());
        // The new trace view takes the old one's place.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.free_crop_container)).getChildCount());
        // The last point (260, 200) ends far from the first (40, 200), so the trace stays open.
        trace(lastCropView(activity), 40, 200, 40, 380, 260, 380, 260, 200);
        assertFalse(CropView.isInside());
        activity.findViewById(R.id.crop_tool_layout).performClick();
        // The traced area is now clear, while (100, 133), outside the new shape, stays opaque.
        assertTrue(alphaAt(activity, 150, 290) < 20);
        assertTrue(alphaAt(activity, 100, 133) > 200);
    }

    /** With its ad loaded the screen still shows the whole picture, and the ad goes with the hint. */
    @Test
    public void wholePictureShowsWithTheAdLoaded() {
        AppConfig.admobNativeId = "unit";
        couplephotosuit_ActivityFreeCropVCPS activity = openCrop();
        // Cleared right after the build because AppConfig is static; the ad still appears once the
        // looper idles.
        AppConfig.admobNativeId = "";
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup ad = activity.findViewById(R.id.native_ad_container);
        assertEquals(1, ad.getChildCount());
        assertTrue(ad.isShown());
        int[] picture = new int[2], panel = new int[2];
        activity.findViewById(R.id.free_crop_container).getLocationInWindow(picture);
        activity.findViewById(R.id.icon_panel).getLocationInWindow(panel);
        // The top of the 400 px picture plus its height must not pass the top of the icon panel,
        // so the ad pushes none of the picture under it.
        assertTrue(picture[1] + 400 <= panel[1]);
        activity.findViewById(R.id.hint_layout).performClick();
        assertFalse(ad.isShown());
    }

    @Test
    public void cutWithNoTraceIsRefused() {
        couplephotosuit_ActivityFreeCropVCPS activity = openCrop();
        // With no trace the cut is refused: no result is shown, the saving dialog is never
        // created, and a snackbar explains.
        activity.findViewById(R.id.crop_tool_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.resultImage.getDrawable());
        assertNull(activity.savingDialog);
        // The snackbar lives in the decor view, so it is looked up there rather than in the
        // content.
        TextView message = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals("Please Crop it", message.getText().toString());
    }

    @Test
    public void rotateTurnsAQuarterFitsItAgainAndDropsTheCut() {
        couplephotosuit_ActivityFreeCropVCPS activity = openCrop();
        trace(lastCropView(activity), 100, 130, 200, 130, 200, 270, 100, 270, 102, 133);
        activity.findViewById(R.id.crop_tool_layout).performClick();
        activity.findViewById(R.id.rotate_tool).performClick();
        // Turned, 400x300 is wider than the 319 px room: it shrinks by 0.9 steps to 291x218.
        ViewGroup.LayoutParams size = activity.findViewById(R.id.free_crop_container).getLayoutParams();
        assertEquals(291, size.width);
        assertEquals(218, size.height);
        // Clockwise: the top-left block moves to the top-right.
        assertEquals(Color.BLUE, activity.sourceBitmap.getPixel(285, 5));
        // With the cut dropped, done hands on the whole turned picture.
        activity.findViewById(R.id.done_icon).performClick();
        assertSame(activity.sourceBitmap, SharedImages.bitmap);
    }

    @Test
    public void doneHandsTheCutToEraseAndItsAnswerClosesCrop() {
        couplephotosuit_ActivityFreeCropVCPS activity = openCrop();
        trace(lastCropView(activity), 100, 130, 200, 130, 200, 270, 100, 270, 102, 133);
        activity.findViewById(R.id.crop_tool_layout).performClick();
        activity.findViewById(R.id.done_icon).performClick();
        // Done keeps the full 300x400 size rather than trimming to the trace, and outside the cut
        // the alpha is exactly 0.
        assertEquals(300, SharedImages.bitmap.getWidth());
        assertEquals(400, SharedImages.bitmap.getHeight());
        assertTrue(Color.alpha(SharedImages.bitmap.getPixel(150, 200)) > 200);
        assertEquals(0, Color.alpha(SharedImages.bitmap.getPixel(10, 10)));
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        assertEquals(couplephotosuit_ActivityEraseVCPS.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(11, next.requestCode);
        // Even a cancelled answer from erase closes free crop with RESULT_OK.
        shadow.receiveResult(next.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    /** Opens erase on a 100x100 picture and lets the posted setup and the layout run. */
    private static couplephotosuit_ActivityEraseVCPS openErase() {
        share(100, 100);
        couplephotosuit_ActivityEraseVCPS activity = Robolectric.buildActivity(couplephotosuit_ActivityEraseVCPS.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return activity;
    }

    /** A short stroke through the middle of the view, where the fitted picture's centre is. */
    private static void strokeMiddle(View view) {
        // The stroke runs 20 px across the view's centre.
        int x = view.getWidth() / 2;
        int y = view.getHeight() / 2;
        trace(view, x - 10, y, x, y, x + 10, y);
    }

    @Test
    public void eraseStrokeClearsAndRestoreStrokeBringsBack() {
        couplephotosuit_ActivityEraseVCPS activity = openErase();
        activity.findViewById(R.id.erase_tool).performClick();
        // The offset slider at 300 puts the brush right under the finger.
        ((SeekBar) activity.findViewById(R.id.size_seek_bar)).setProgress(300);
        // The mask view must already be laid out; with zero width the stroke would land at the
        // edge.
        assertTrue(activity.maskView.getWidth() > 0);
        strokeMiddle(activity.maskView);
        Bitmap result = activity.maskView.getFinalBitmap();
        // The stroked centre is almost fully clear, while (80, 20), far from the stroke, keeps its
        // original red.
        assertTrue(Color.alpha(result.getPixel(50, 50)) < 8);
        assertEquals(Color.RED, result.getPixel(80, 20));

        activity.findViewById(R.id.restore_tool).performClick();
        strokeMiddle(activity.maskView);
        // A restore stroke over the same place brings back the exact original colour.
        assertEquals(Color.RED, activity.maskView.getFinalBitmap().getPixel(50, 50));

        activity.findViewById(R.id.apply_icon).performClick();
        // Apply passes on the mask view's final bitmap itself and closes the screen with OK.
        assertSame(activity.maskView.getFinalBitmap(), SharedImages.bitmap);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
