package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Runs on a worker thread: saves the erased picture as SaveEraseTask does, then closes the dialog
 * and offers the file through the share chooser.
 */
class SaveFreeCropTask implements Runnable {
    final couplephotosuit_ActivityEraseVCPS activity;
    final ProgressDialog dialog;

    SaveFreeCropTask(couplephotosuit_ActivityEraseVCPS activity, ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        File file = SaveEraseTask.save(this.activity, this.activity.maskView.getFinalBitmap());
        this.activity.runOnUiThread(() -> {
            this.dialog.dismiss();
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("image/*");
            intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(file));
            this.activity.startActivity(Intent.createChooser(intent, "Share Image using"));
        });
    }
}
