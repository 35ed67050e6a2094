package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Runs on a worker thread: writes the erased picture into the app's folder, then closes the dialog
 * and names the file in a toast.
 */
class SaveEraseTask implements Runnable {
    final couplephotosuit_ActivityEraseVCPS activity;
    final ProgressDialog dialog;

    SaveEraseTask(couplephotosuit_ActivityEraseVCPS activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        File file = save(this.activity, this.activity.maskView.getFinalBitmap());
        this.activity.runOnUiThread(() -> {
            this.dialog.dismiss();
            Toast.makeText(this.activity, "Saved: " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        });
    }

    /** Writes the picture as a PNG, so erased pixels stay transparent, and tells the media scanner. */
    static File save(Context context, Bitmap bitmap) {
        File folder = new File(Environment.getExternalStorageDirectory(), "Couple Photo Suit 2020");
        folder.mkdirs();
        File file = new File(folder, new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            e.printStackTrace();
        }
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.fromFile(file)));
        return file;
    }
}
