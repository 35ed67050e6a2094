/*
 * Tests the creations list and the share screen, which both read the "Couple Photo Suit 2020"
 * folder under external storage. file() makes files of an exact length with no real image data,
 * which is enough for listing, size labels, deleting and sharing. The share screen is fed through
 * the editor's static savedFile, savedPath and captureBitmap, set before it is built. Alert
 * dialogs are answered by pressing the latest dialog's buttons and idling the looper.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareCreationTest {
    /**
     * This is the folder the editor saves into.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "Couple Photo Suit 2020");

    private File file(String name, long size) throws Exception {
        folder.mkdirs();
        File f = new File(folder, name);
        try (RandomAccessFile r = new RandomAccessFile(f, "rw")) {
            // setLength gives the file exactly size bytes; the contents are not meaningful.
            r.setLength(size);
        }
        return f;
    }

    private couplephotosuit_MyCreationActivity creations() {
        couplephotosuit_MyCreationActivity a = Robolectric.setupActivity(couplephotosuit_MyCreationActivity.class);
        // Idling lets the list lay out its rows, so findViewHolderForAdapterPosition finds them.
        ShadowLooper.idleMainLooper();
        return a;
    }

    private View row(couplephotosuit_MyCreationActivity a, int position, int id) {
        // The position must already be laid out, or the holder is null.
        return a.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void listsOnlyPicturesNewestFirstWithNameAndSize() throws Exception {
        // The names and the creation order agree, so the list comes back as last, mid, old; the
        // .txt and .gif files are left out.
        File old = file("20200101_100000.jpg", 10);
        File mid = file("20200102_100000.png", 2048);
        File last = file("20200103_100000.jpeg", 20);
        file("20200104_100000.txt", 5);
        file("20200105_100000.gif", 5);
        couplephotosuit_MyCreationActivity a = creations();
        assertEquals(Arrays.asList(last.getPath(), mid.getPath(), old.getPath()), couplephotosuit_MyCreationActivity.imagePaths);
        assertEquals(3, a.recyclerView.getAdapter().getItemCount());
        assertEquals(View.GONE, a.emptyLayout.getVisibility());
        assertEquals("Name  :  20200102_100000.png", ((TextView) row(a, 1, R.id.nameText)).getText().toString());
        // 2048 bytes shows as "2 KiB".
        assertEquals("Size  :  2 KiB", ((TextView) row(a, 1, R.id.sizeText)).getText().toString());
    }

    @Test
    public void emptyFolderShowsTheEmptyState() {
        // No files are created, so the empty layout replaces the list.
        couplephotosuit_MyCreationActivity a = creations();
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals(View.GONE, a.recyclerView.getVisibility());
    }

    private static void answer(int button) {
        // Presses a button on the newest AlertDialog and idles so that its handler's work runs.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Robolectric's own WallpaperManager shadow needs an API 36 class that SDK 35 lacks. */
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * Set by the replacement setBitmap, which returns 1 and does nothing else;
         * suggestDesiredDimensions does nothing.
         */
        static boolean set;

        @Implementation
        protected int setBitmap(Bitmap b, Rect crop, boolean backup, int which) {
            set = true;
            return 1;
        }

        @Implementation
        protected void suggestDesiredDimensions(int width, int height) {
        }
    }

    @Test
    public void deleteAsksThenRemovesFileAndRowAndEndsEmpty() throws Exception {
        File first = file("20200101_100000.jpg", 10);
        File second = file("20200102_100000.jpg", 10);
        couplephotosuit_MyCreationActivity a = creations();
        // Row 0 is the newer file. "Negative" keeps it; "positive" deletes the file and its row,
        // leaving one row still shown.
        row(a, 0, R.id.deleteButton).performClick();
        answer(AlertDialog.BUTTON_NEGATIVE);
        assertTrue(second.exists());
        row(a, 0, R.id.deleteButton).performClick();
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(second.exists());
        assertEquals(1, a.recyclerView.getChildCount());
        assertEquals(View.VISIBLE, a.recyclerView.getVisibility());
        // Calling onDelete directly for the last row and confirming empties the adapter and shows
        // the empty state.
        a.onDelete(0);
        answer(AlertDialog.BUTTON_POSITIVE);
        assertFalse(first.exists());
        assertEquals(0, a.adapter.getItemCount());
        assertEquals(View.VISIBLE, a.emptyLayout.getVisibility());
        assertEquals(View.GONE, a.recyclerView.getVisibility());
    }

    @Test
    public void formatFileSizePicksUnitsWithStrictBounds() throws Exception {
        couplephotosuit_MyCreationActivity a = creations();
        // 1024 shows as "1024 B", so KiB is used only above 1024. 1536 gives 1.5 KiB, 1048576
        // gives 1024 KiB, and 2621440, which is 2.5 × 1048576, gives 2.5 MiB.
        long[] sizes = {1024, 1536, 1048576, 2621440};
        String[] shown = {"1024 B", "1.5 KiB", "1024 KiB", "2.5 MiB"};
        for (int i = 0; i < sizes.length; i++) {
            assertEquals(shown[i], a.adapter.formatFileSize(file("s" + i, sizes[i])));
        }
        try {
            // A file that does not exist makes formatFileSize throw IllegalArgumentException.
            a.adapter.formatFileSize(new File(folder, "missing"));
            throw new AssertionError("missing file accepted");
        } catch (IllegalArgumentException expected) {
        }
    }

    @Test
    @Config(shadows = WallpaperShadow.class)
    public void rowButtonsPreviewSetWallpaperAndShare() throws Exception {
        File f = file("20200101_100000.jpg", 10);
        couplephotosuit_MyCreationActivity a = creations();
        // Tapping the image opens a preview dialog. editButton sets the wallpaper through the
        // shadow and shows a toast, shareButton starts a chooser around a send intent with the
        // file's Uri, and actionLayout finishes the screen.
        row(a, 0, R.id.imageView).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        assertNotNull(preview.findViewById(R.id.previewImage));
        row(a, 0, R.id.editButton).performClick();
        assertTrue(WallpaperShadow.set);
        assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
        row(a, 0, R.id.shareButton).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.fromFile(f), send.getParcelableExtra(Intent.EXTRA_STREAM));
        a.actionLayout.performClick();
        assertTrue(a.isFinishing());
    }

    private couplephotosuit_ShareActivity share() throws Exception {
        File saved = file("20200101_100000.jpeg", 10);
        // The statics are set before the screen is built because it reads them when created; the
        // 20x10 bitmap is the picture it shows.
        couplephotosuit_ActivityEditVCPS.savedFile = saved;
        couplephotosuit_ActivityEditVCPS.savedPath = saved.getAbsolutePath();
        couplephotosuit_ActivityEditVCPS.captureBitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        return Robolectric.setupActivity(couplephotosuit_ShareActivity.class);
    }

    @Test
    public void shareShowsThePictureAndSendsThroughChooserOrOneApp() throws Exception {
        couplephotosuit_ShareActivity a = share();
        File saved = couplephotosuit_ActivityEditVCPS.savedFile;
        assertEquals("File Path :  " + saved.getAbsolutePath(), ((TextView) a.findViewById(R.id.path)).getText().toString());
        // The image view, found by a raw id, must hold a drawable.
        assertNotNull(((android.widget.ImageView) a.findViewById(2131231017)).getDrawable());
        a.findViewById(R.id.shareAllButton).performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The shared text ends with "?id=" followed by the app's package name.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("?id=" + a.getPackageName()));

        // With activity checking on, starting an intent that no installed activity matches fails.
        // The first app button then falls back to a toast, and the second, after an image SEND
        // filter is registered for its package, starts an intent aimed at that package.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        a.findViewById(R.id.facebookButton).performClick();
        assertEquals("Facebook doesn't installed", ShadowToast.getTextOfLatestToast());
        ComponentName whatsapp = new ComponentName("com.whatsapp", "com.whatsapp.Send");
        shadowOf(a.getPackageManager()).addActivityIfNotPresent(whatsapp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(a.getPackageManager()).addIntentFilterForActivity(whatsapp, filter);
        a.findViewById(R.id.whatsappButton).performClick();
        assertEquals("com.whatsapp", shadowOf(a).getNextStartedActivity().getPackage());
    }

    @Test
    public void backAndCloseGiveResultOk() throws Exception {
        couplephotosuit_ShareActivity closed = share();
        // Close and back each set RESULT_OK and finish; each press gets a freshly built share
        // screen.
        closed.findViewById(R.id.closeButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(closed).getResultCode());
        assertTrue(closed.isFinishing());
        couplephotosuit_ShareActivity backed = share();
        backed.findViewById(R.id.backButton).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(backed).getResultCode());
        assertTrue(backed.isFinishing());
    }
}
