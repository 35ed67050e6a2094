/*
 * Opens a dialog built from R.layout.result_dialog with three text options: flip the first image,
 * flip the second image, or cancel. Each option's listener receives this object and the dialog. It
 * reaches the activity through this listener's activity field and dismisses the dialog itself.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

class FirstActivityResultDialogListener implements View.OnClickListener {
    final couplephotosuit_FirstActivity activity;

    FirstActivityResultDialogListener(couplephotosuit_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A new Dialog is built on every click, so nothing from an earlier opening carries over.
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.result_dialog);
        TextView flipFirstImage = (TextView) dialog.findViewById(R.id.flipFirstImage);
        TextView flipSecondImage = (TextView) dialog.findViewById(R.id.flipSecondImage);
        TextView cancelFlip = (TextView) dialog.findViewById(R.id.cancelFlip);

        cancelFlip.setOnClickListener(new ResultDialogDismissListener(this, dialog));
        flipSecondImage.setOnClickListener(new ResultDialogFlipSecondListener(this, dialog));
        flipFirstImage.setOnClickListener(new ResultDialogFlipFirstListener(this, dialog));
        dialog.show();
    }
};
