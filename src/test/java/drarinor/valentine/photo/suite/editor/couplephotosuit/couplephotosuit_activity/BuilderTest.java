/*
 * Exercises the two-slot builder screen end to end on a fixed 320x470 dp mdpi screen, where one dp
 * is one pixel, so sizes in the assertions are screen pixels. open grants the camera and storage
 * permissions, clears the static bitmaps that screens pass pictures through, and builds a fresh
 * activity for every test. A pick runs through a chooser, the cropper and the free crop screen,
 * and each is answered by hand with receiveResult in the order the activity starts them. A bare
 * free-crop answer (request 1212) fills the slot chosen by SharedImages.flag: false fills the
 * right slot in these tests, and true fills the left.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.InputDevice;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash.AppConfig;
import shared.SharedImages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The builder: pick, crop, free crop into a slot; lists, flip, and the hand-over into the editor. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h470dp-mdpi")
public class BuilderTest {
    /**
     * Rebuilt by open before each test, so no test sees another's slots.
     */
    private couplephotosuit_FirstActivity activity;
    private ShadowActivity shadow;

    @Before
    public void open() {
        // Granted before the build, so the screen's permission check passes and the pick buttons
        // go straight to the chooser.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Both statics survive between tests in one process; clearing them keeps an earlier test's
        // picture out of the slots.
        SharedImages.bitmap = null;
        couplephotosuit_FirstActivity.sharedBitmap = null;
        activity = Robolectric.buildActivity(couplephotosuit_FirstActivity.class).setup().get();
        shadow = shadowOf(activity);
        // Runs whatever setup posted before a test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Bitmap picture(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** Clicks the pick button, answers the chooser with a 200x100 file, and returns the crop request. */
    private Intent pick(int button) throws Exception {
        // Written to the cache dir so that Uri.fromFile gives a readable file, as if the user had
        // chosen it.
        File file = new File(activity.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture(200, 100, Color.GREEN).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        activity.findViewById(button).performClick();
        ShadowActivity.IntentForResult chooser = shadow.getNextStartedActivityForResult();
        // The chooser must be started with request code 200, and after its answer the cropper must
        // follow with 203.
        assertEquals(200, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        shadow.receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult crop = shadow.getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode);
        return crop.intent;
    }

    /** Runs the ad, expects the free crop screen, and answers it with the erased picture. */
    private Bitmap freeCrop() {
        // The free crop screen is started only after the posted ad step has run, so the looper is
        // idled first.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult freeCrop = shadow.getNextStartedActivityForResult();
        assertEquals(couplephotosuit_ActivityFreeCropVCPS.class.getName(), freeCrop.intent.getComponent().getClassName());
        assertEquals(1212, freeCrop.requestCode);
        // The free crop screen hands its result back through SharedImages.bitmap, not the intent,
        // which is why the answer carries null data.
        SharedImages.bitmap = picture(50, 50, Color.BLUE);
        shadow.receiveResult(freeCrop.intent, Activity.RESULT_OK, null);
        return SharedImages.bitmap;
    }

    private static Bitmap shown(ImageView view) {
        // Throws ClassCastException if the view holds some other drawable, and
        // NullPointerException if it holds none.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    private void assertRefused() {
        // With a slot still empty, check must only toast; getNextStartedActivityForResult returns
        // null when nothing was started.
        activity.imageCheckButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("First Add Both Images.", ShadowToast.getTextOfLatestToast());
        assertNull(shadow.getNextStartedActivityForResult());
    }

    /** Ad loads: camera → chooser → crop screen → ad → free crop → left slot; check → editor. */
    @Test
    public void cameraPicksIntoLeftSlotAndCheckHandsTheFrameToTheEditor() throws Exception {
        AppConfig.admobInterstitialId = "test-unit";
        Intent cropRequest = pick(R.id.btn_camera);
        // Runs the real cropper from the request and clicks the second child of its root view, the
        // control that finishes it with RESULT_OK.
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, cropRequest).setup().get();
        ((ViewGroup) ((ViewGroup) crop.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        shadow.receiveResult(cropRequest, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        // The picked 200x100 green picture, fitted to the 320 px wide screen, goes on to free crop.
        assertEquals(160, SharedImages.bitmap.getHeight());
        // (160, 80) is the centre of the 320x160 result.
        assertEquals(Color.GREEN, SharedImages.bitmap.getPixel(160, 80));

        Bitmap erased = freeCrop();
        // assertSame shows the slot holds the very bitmap that free crop left in SharedImages.
        assertSame(erased, shown(activity.firstImage));
        assertNull(activity.secondImage.getDrawable());
        assertRefused();

        SharedImages.flag = false;
        // Calling onActivityResult directly fills the other slot without running the pick chain
        // again.
        activity.onActivityResult(1212, Activity.RESULT_OK, null);
        activity.imageCheckButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult edit = shadow.getNextStartedActivityForResult();
        assertEquals(couplephotosuit_ActivityEditVCPS.class.getName(), edit.intent.getComponent().getClassName());
        assertEquals(300, edit.requestCode);
        Bitmap framed = couplephotosuit_FirstActivity.sharedBitmap;
        // The framed picture is captured from the container at its laid-out width.
        assertEquals(activity.containerLayout.getWidth(), framed.getWidth());
        // A quarter of the way across at mid-height lies in the left half, where the blue erased
        // picture sits.
        assertEquals(Color.BLUE, framed.getPixel(framed.getWidth() / 4, framed.getHeight() / 2));

        // An OK answer from the editor finishes the builder with OK as well.
        shadow.receiveResult(edit.intent, Activity.RESULT_OK, null);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
    }

    /** Ads fail to load: both twins still lead on; gallery fills the right slot, an empty left refuses. */
    @Test
    public void galleryPicksIntoRightSlotAndFailedAdsStillLeadOn() throws Exception {
        // An empty interstitial id makes the ad fail, and the flow must still go on to free crop.
        AppConfig.admobInterstitialId = "";
        Intent cropRequest = pick(R.id.btn_gallery);
        File cropped = new File(activity.getCacheDir(), "cropped.png");
        try (FileOutputStream out = new FileOutputStream(cropped)) {
            picture(100, 200, Color.RED).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The cropper is not run here; its answer is faked with a 100x200 red file.
        shadow.receiveResult(cropRequest, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(cropped)));
        Bitmap erased = freeCrop();
        assertSame(erased, shown(activity.secondImage));
        assertRefused();

        // true fills the left slot, which is the one still empty.
        SharedImages.flag = true;
        activity.onActivityResult(1212, Activity.RESULT_OK, null);
        activity.imageCheckButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(300, shadow.getNextStartedActivityForResult().requestCode);
        assertEquals(activity.containerLayout.getHeight(), couplephotosuit_FirstActivity.sharedBitmap.getHeight());
    }

    private static void tap(ViewGroup list, int position) {
        View child = list.getChildAt(position);
        // Aims at the child's centre: its left and right edges are in the list's content
        // coordinates, so the scroll offset is subtracted, and y assumes the child's top is at the
        // list's top.
        float x = (child.getLeft() + child.getRight()) / 2f - list.getScrollX(), y = child.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        // DOWN and then UP at the same spot and time stamp make one tap.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        }
    }

    /** Each toggle shows its list and hides the other; an item click shows its full drawable. */
    @Test
    public void togglesSwapTheListsAndClicksShowFrameAndBackground() {
        View frames = activity.horizontalListView, backgrounds = activity.horizontalListView2;
        // A quick second tap on the next item is a tap of its own.
        tap(activity.horizontalListView, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        tap(activity.horizontalListView, 2);
        // Position 2 is the 0x7f0700a9 frame, not its thumbnail.
        assertTrue(shown(activity.frameImage).sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.frame_12)));

        // The background toggle shows its list and hides the frames list.
        activity.toggleLayout.performClick();
        assertEquals(View.VISIBLE, backgrounds.getVisibility());
        assertEquals(View.GONE, frames.getVisibility());
        // Lets the newly shown list lay out its children before one of them is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        tap(activity.horizontalListView2, 1);
        assertTrue(shown(activity.extraImage).sameAs(BitmapFactory.decodeResource(activity.getResources(), R.drawable.bg_7)));
        assertEquals(ImageView.ScaleType.FIT_XY, activity.extraImage.getScaleType());

        // The frame toggle alternates: the first click shows the frames list, the second hides it,
        // and the backgrounds list stays hidden throughout.
        activity.firstToggleLayout.performClick();
        assertEquals(View.VISIBLE, frames.getVisibility());
        assertEquals(View.GONE, backgrounds.getVisibility());
        activity.firstToggleLayout.performClick();
        assertEquals(View.GONE, frames.getVisibility());
        assertEquals(View.GONE, backgrounds.getVisibility());
    }

    /**
     * Builds a touchscreen event with pointer ids 0 to n-1, all at height y and at the given xs,
     * with down and event times of 0.
     */
    private static MotionEvent fingers(int action, float y, float... xs) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[xs.length];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[xs.length];
        for (int i = 0; i < xs.length; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = y;
        }
        return MotionEvent.obtain(0, 0, action, xs.length, properties, coords, 0, 0, 1, 1, 0, 0, InputDevice.SOURCE_TOUCHSCREEN, 0);
    }

    /** Pinching a slot photo from 100 to 200 px between the fingers doubles its scale. */
    @Test
    public void pinchToTwiceTheSpacingDoublesThePhoto() {
        View window = activity.getWindow().getDecorView();
        int[] at = new int[2];
        activity.firstImage.getLocationInWindow(at);
        // Ten pixels in from the slot's left edge and vertically centred, in window coordinates,
        // since the events go to the decor view.
        float x = at[0] + 10, y = at[1] + activity.firstImage.getHeight() / 2f;
        window.dispatchTouchEvent(fingers(MotionEvent.ACTION_DOWN, y, x));
        // The second finger goes down 100 px to the right; its pointer index 1 is shifted into the
        // action.
        window.dispatchTouchEvent(fingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), y, x, x + 100));
        // Four moves at spacings of 125, 150, 175 and 200 end at twice the starting 100 px, so the
        // expected scale is 2.
        for (int spacing = 125; spacing <= 200; spacing += 25) {
            window.dispatchTouchEvent(fingers(MotionEvent.ACTION_MOVE, y, x, x + spacing));
        }
        assertEquals(2f, activity.firstImage.getScaleX(), 0.01f);
    }

    /** A denied permission is asked for again only while the system still shows the request. */
    @Test
    public void deniedPermissionsAreAskedAgainOnlyWhileTheSystemAsks() {
        String[] all = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
        // -1 is PackageManager.PERMISSION_DENIED for all three permissions.
        int[] denied = {-1, -1, -1};
        // "Don't ask again": the system denies at once, so asking again would loop.
        activity.onRequestPermissionsResult(1, all, denied);
        assertNull(shadow.getLastRequestedPermission());
        // Once the system reports a rationale for the first permission, the activity asks again
        // with request code 1.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(all[0], true);
        activity.onRequestPermissionsResult(1, all, denied);
        assertEquals(1, shadow.getLastRequestedPermission().requestCode);
    }

    private void flip(int button) {
        // Opens the flip dialog; each of its buttons must dismiss it.
        activity.resultDialogLayout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The flip dialog mirrors either slot, a second flip undoes it, and cancel leaves both alone. */
    @Test
    public void flipDialogMirrorsEitherSlot() {
        flip(R.id.flipFirstImage);
        assertEquals(180f, activity.firstImage.getRotationY(), 0f);
        assertEquals(0f, activity.secondImage.getRotationY(), 0f);
        // Flipping the second slot and then the first again leaves only the second mirrored, and
        // cancel then changes nothing.
        flip(R.id.flipSecondImage);
        flip(R.id.flipFirstImage);
        flip(R.id.cancelFlip);
        assertEquals(0f, activity.firstImage.getRotationY(), 0f);
        assertEquals(180f, activity.secondImage.getRotationY(), 0f);
    }
}
