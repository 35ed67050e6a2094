/*
 * Drives the photo editor screen under Robolectric with native graphics, giving it a flat 400x400
 * bitmap through a static field on the first screen. AsyncTask bodies run inline, so each click's
 * background work ends before the assertions. The tests cover the effects list, the overlay panel,
 * stickers, the text dialog, saving to external storage, the confirm dialogs that open the focus
 * and magic-brush screens, and trimming transparent edges. The editor keeps its state in static
 * fields (savedFile, savedPath, captureBitmap and flags), so setUp resets them before each build.
 * Every helper idles the main looper after acting, so posted work has run.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.StickerView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EditorTest {
    private couplephotosuit_ActivityEditVCPS activity;

    @Before
    public void setUp() {
        // Static fields outlive one activity, so they are reset before each build; a null
        // savedFile lets later checks tell whether a save happened.
        couplephotosuit_ActivityEditVCPS.needAds = couplephotosuit_ActivityEditVCPS.needMagicBrush = false;
        couplephotosuit_ActivityEditVCPS.savedFile = null;
        // The editor reads its starting picture from the first screen's static field, and one flat
        // colour keeps pixel results predictable.
        Bitmap photo = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.rgb(200, 120, 80));
        couplephotosuit_FirstActivity.sharedBitmap = photo;
        // With AsyncTask bodies run on the calling thread, saves and loads finish inside click();
        // otherwise they would still be pending at the assertions.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // setup() runs the activity through create, start, resume and visible, so its views have
        // layout before any test touches them.
        activity = Robolectric.buildActivity(couplephotosuit_ActivityEditVCPS.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        // Puts the default AsyncTask executor back, so the inline override does not leak into
        // other test classes.
        ShadowPausedAsyncTask.reset();
    }

    private static void idle() {
        // Runs every message queued on the main looper, including ones posted by the click just
        // made.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickItem(int listId, int position) {
        ((AdapterView<?>) activity.findViewById(listId)).performItemClick(null, position, position);
        idle();
    }

    private void click(View view) {
        view.performClick();
        idle();
    }

    @Test
    public void effectClickSetsItsFilterAndMovesTheHighlight() {
        // The effects adapter offers 14 entries.
        assertEquals(14, activity.frameAdapter.getCount());
        clickItem(R.id.lv_effects, 4);
        // Reads back the colour matrix of the filter set by entry 4 and checks its first scale
        // element and its red offset exactly.
        ColorMatrix matrix = new ColorMatrix();
        ((ColorMatrixColorFilter) activity.photoView.getColorFilter()).getColorMatrix(matrix);
        assertEquals(3.2f, matrix.getArray()[0], 0f);
        assertEquals(-280.5f, matrix.getArray()[4], 0f);
        View list = activity.findViewById(R.id.lv_effects);
        // Rows are built fresh from the adapter rather than read from the screen, so their
        // backgrounds show the stored selection: white for the chosen entry and 0x71000000 for the
        // others.
        View selected = activity.frameAdapter.getView(4, null, (AdapterView<?>) list).findViewById(R.id.effect_layout);
        View other = activity.frameAdapter.getView(0, null, (AdapterView<?>) list).findViewById(R.id.effect_layout);
        assertEquals(Color.WHITE, ((ColorDrawable) selected.getBackground()).getColor());
        assertEquals(0x71000000, ((ColorDrawable) other.getBackground()).getColor());
        // A second pick replaces the filter, and entry 13 gives a different first element.
        clickItem(R.id.lv_effects, 13);
        ((ColorMatrixColorFilter) activity.photoView.getColorFilter()).getColorMatrix(matrix);
        assertEquals(0.7109375f, matrix.getArray()[0], 0f);
    }

    @Test
    public void overlayZeroHidesAnotherShowsWithItsOpacity() {
        // The first press of toolButtonN opens the overlay panel and shows toolButtonU.
        click(activity.toolButtonN);
        assertEquals(View.VISIBLE, activity.toolButtonU.getVisibility());
        // Overlay entry 3 shows the overlay stretched with FIT_XY, and its drawable's resource id
        // is checked as a raw number.
        clickItem(R.id.sp_effects_color_list, 3);
        assertEquals(View.VISIBLE, activity.overlayView.getVisibility());
        assertEquals(ImageView.ScaleType.FIT_XY, activity.overlayView.getScaleType());
        assertEquals(2131165498, shadowOf(activity.overlayView.getDrawable()).getCreatedFromResId());
        ((SeekBar) activity.findViewById(R.id.sb_edit_photo_alpha)).setProgress(80);
        // Opacity seek bar progress becomes the image alpha unchanged: 80 gives 80.
        assertEquals(80, activity.overlayView.getImageAlpha());
        // Overlay entry 0 hides the overlay.
        clickItem(R.id.sp_effects_color_list, 0);
        assertEquals(View.GONE, activity.overlayView.getVisibility());
        // A second press closes the panel and hides both the tool button and the overlay.
        click(activity.toolButtonN);
        assertEquals(View.GONE, activity.toolButtonU.getVisibility());
        assertEquals(View.GONE, activity.overlayView.getVisibility());
    }

    @Test
    public void stickersAreAddedSelectedBroughtToFrontAndDeleted() {
        // Stickers 0 and 5 each add a view to the canvas, and the newer one becomes active.
        clickItem(R.id.lv_edit_stickers, 0);
        clickItem(R.id.lv_edit_stickers, 5);
        StickerView first = activity.stickerViews.get(0), second = activity.stickerViews.get(1);
        assertEquals(2, activity.canvasContainer.getChildCount());
        assertSame(second, activity.activeSticker);

        // A tap at the first sticker's centre selects it and moves it to the end of stickerViews,
        // from index 0 to index 1.
        float cx = first.getWidth() / 2f, cy = first.getHeight() / 2f;
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx, cy, 0));
        first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cx, cy, 0));
        assertSame(first, activity.activeSticker);
        assertSame(first, activity.stickerViews.get(1));

        // A click on the root layout ends editing; after that, a touch at (2,2), outside the
        // picture, is not consumed.
        click(activity.rootLayout);
        assertFalse(first.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 2, 2, 0)));
        // The delete control sits on the picture's top-left corner (a 96 px placeholder, centred);
        // out of edit that corner only selects the sticker.
        MotionEvent corner = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, cx - 48, cy - 48, 0);
        // The same corner event is sent twice. The first only reselects the sticker; the second,
        // now in edit, removes it from the container and from the list.
        first.dispatchTouchEvent(corner);
        assertEquals(2, activity.canvasContainer.getChildCount());
        first.dispatchTouchEvent(corner);
        assertEquals(1, activity.canvasContainer.getChildCount());
        assertFalse(activity.stickerViews.contains(first));
    }

    @Test
    public void textDialogStylesTextAndMakesASticker() {
        // btn_tool_r opens the text dialog, which the activity keeps in editDialog.
        click(activity.findViewById(R.id.btn_tool_r));
        Dialog dialog = activity.editDialog;
        assertTrue(dialog.isShowing());
        // Saving with no text shows a toast and leaves the dialog open.
        click(dialog.findViewById(R.id.btn_save_text));
        assertEquals("Please Add Text...", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // The preview copies the input as it is typed.
        activity.textInput.setText("Love");
        assertEquals("Love", activity.previewText.getText().toString());
        // Each press of btnForeground moves the preview's horizontal gravity on: left, then right,
        // then centre; after three presses its tag reads 1.
        int[] gravities = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL};
        for (int gravity : gravities) {
            click(activity.btnForeground);
            assertEquals(gravity, activity.previewText.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        assertEquals(1, activity.btnForeground.getTag());
        // btnBackground toggles a 1.6 shadow radius on and then off.
        click(activity.btnBackground);
        assertEquals(1.6f, activity.previewText.getShadowRadius(), 0f);
        click(activity.btnBackground);
        assertEquals(0f, activity.previewText.getShadowRadius(), 0f);

        // btn_flip_text fills fontList with colours, and item 2 sets #e60012; btn_align_text
        // refills it with three fonts, and item 1 changes the typeface.
        click(dialog.findViewById(R.id.btn_flip_text));
        click(itemOf(activity.fontList, 2));
        assertEquals(Color.parseColor("#e60012"), activity.previewText.getCurrentTextColor());
        Typeface before = activity.previewText.getTypeface();
        click(dialog.findViewById(R.id.btn_align_text));
        assertEquals(3, activity.fontList.getAdapter().getItemCount());
        click(itemOf(activity.fontList, 1));
        assertNotSame(before, activity.previewText.getTypeface());

        // Saving closes the dialog and adds the text as a sticker on rootLayout rather than the
        // canvas container. The sticker becomes active, and backgroundBitmap is set.
        click(dialog.findViewById(R.id.btn_save_text));
        assertFalse(dialog.isShowing());
        StickerView text = activity.stickerViews.get(0);
        assertSame(activity.rootLayout, text.getParent());
        assertSame(text, activity.activeSticker);
        assertNotNull(activity.backgroundBitmap);
    }

    private static View itemOf(RecyclerView list, int position) {
        // Creates and binds a holder of view type 0 by hand instead of laying out the list, so the
        // returned item view is detached but has the click listener set during binding.
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void saveWritesAJpegAndOpensShareThenClosesOnItsResult() throws Exception {
        // btn_tool_p saves the picture.
        click(activity.findViewById(R.id.btn_tool_p));
        File file = couplephotosuit_ActivityEditVCPS.savedFile;
        // The file goes into "Couple Photo Suit 2020" under external storage, and savedPath holds
        // the same absolute path.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Couple Photo Suit 2020"), file.getParentFile());
        assertEquals(file.getAbsolutePath(), couplephotosuit_ActivityEditVCPS.savedPath);
        // A JPEG stream starts with the bytes FF D8.
        try (FileInputStream in = new FileInputStream(file)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The decoded width matches captureBitmap, so the file holds the captured picture.
            assertEquals(couplephotosuit_ActivityEditVCPS.captureBitmap.getWidth(), BitmapFactory.decodeStream(in).getWidth());
        }
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        // The last broadcast the application sent carries the saved file's Uri as its data.
        assertEquals(Uri.fromFile(file), broadcasts.get(broadcasts.size() - 1).getData());

        ShadowActivity shadow = shadowOf(activity);
        // The share screen is started for a result with request code 300. Returning -1, which is
        // RESULT_OK, makes the editor finish with that same result.
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(couplephotosuit_ShareActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(300, started.requestCode);
        shadow.receiveResult(started.intent, -1, null);
        assertTrue(activity.isFinishing());
        assertEquals(-1, shadow.getResultCode());
    }

    /** A save that can't write its file says so and opens no share screen. */
    @Test
    public void failedSaveSaysSoAndOpensNoShareScreen() throws Exception {
        // A plain file stands where the app's folder goes, so the picture can't be written.
        File folder = new File(Environment.getExternalStorageDirectory(), "Couple Photo Suit 2020");
        // The parent is created so that createNewFile succeeds; with a file at the folder's path,
        // the directory cannot be made.
        folder.getParentFile().mkdirs();
        assertTrue(folder.createNewFile());
        click(activity.findViewById(R.id.btn_tool_p));
        // savedFile keeps the null set in setUp, a toast reports the failure, and no screen is
        // started.
        assertNull(couplephotosuit_ActivityEditVCPS.savedFile);
        assertEquals("Image could not be saved", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }

    /**
     * Opens a tool's confirm dialog and presses one of its buttons by raw id. With cancelFirst, it
     * first presses the other raw-id button, checks that the dialog closes without starting
     * anything, and then calls itself once with cancelFirst false. It returns the
     * started-for-result intent, or null.
     */
    private ShadowActivity.IntentForResult confirm(int toolId, boolean cancelFirst) {
        click(activity.findViewById(toolId));
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (cancelFirst) {
            click(dialog.findViewById(2131231267));
            assertFalse(dialog.isShowing());
            assertNull(shadowOf(activity).getNextStartedActivity());
            return confirm(toolId, false);
        }
        click(dialog.findViewById(2131231269));
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void confirmDialogsStartTheirScreensAndResultsReplaceThePhoto() {
        // The magic brush uses request code 7070 and the focus screen uses 8080. A null savedFile
        // shows that confirming does not save.
        ShadowActivity.IntentForResult magic = confirm(R.id.btn_tool_m, true);
        assertEquals(couplephotosuit_ActivityMagicBrush.class.getName(), magic.intent.getComponent().getClassName());
        assertEquals(7070, magic.requestCode);

        ShadowActivity.IntentForResult focus = confirm(R.id.btn_tool_l, false);
        assertEquals(ActivityFocusFBase.class.getName(), focus.intent.getComponent().getClassName());
        assertEquals(8080, focus.requestCode);
        assertNull(couplephotosuit_ActivityEditVCPS.savedFile);

        // The returned picture already holds the effect and the stickers: neither stays live over it.
        clickItem(R.id.lv_effects, 4);
        clickItem(R.id.lv_edit_stickers, 0);
        clickItem(R.id.lv_edit_stickers, 5);
        // The result comes back through the static captureBitmap, not the intent's data. Receiving
        // RESULT_OK puts exactly that bitmap in the photo view and clears the filter, overlay,
        // stickers and active sticker.
        Bitmap result = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
        couplephotosuit_ActivityEditVCPS.captureBitmap = result;
        shadowOf(activity).receiveResult(focus.intent, -1, null);
        assertSame(result, ((BitmapDrawable) activity.photoView.getDrawable()).getBitmap());
        assertEquals(View.GONE, activity.overlayView.getVisibility());
        assertNull(activity.photoView.getColorFilter());
        assertEquals(0, activity.canvasContainer.getChildCount());
        assertTrue(activity.stickerViews.isEmpty());
        assertNull(activity.activeSticker);
    }

    @Test
    public void cropTransparentCropsToVisiblePixelsOrGivesNull() {
        Bitmap bmp = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        // A fully transparent bitmap gives null.
        assertNull(activity.cropTransparent(bmp));
        // The visible pixels at (1,2) and (2,3) span x 1..2 and y 2..3, a 2x2 box with red at its
        // top-left and blue at its bottom-right.
        bmp.setPixel(1, 2, Color.RED);
        bmp.setPixel(2, 3, Color.BLUE);
        Bitmap crop = activity.cropTransparent(bmp);
        assertEquals(2, crop.getWidth());
        assertEquals(2, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(0, 0));
        assertEquals(Color.BLUE, crop.getPixel(1, 1));
    }
}
