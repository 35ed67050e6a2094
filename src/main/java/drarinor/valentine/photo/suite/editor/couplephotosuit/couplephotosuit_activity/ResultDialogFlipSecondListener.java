/*
 * Flip-second option of the result dialog: it mirrors the activity's secondImage by toggling
 * rotationY between 0 and 180, then closes the dialog.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.app.Dialog;
import android.view.View;

class ResultDialogFlipSecondListener implements View.OnClickListener {
    final FirstActivityResultDialogListener owner;
    final Dialog dialog;

    ResultDialogFlipSecondListener(FirstActivityResultDialogListener dialogListener, Dialog dialog) {
        owner = dialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Any rotation other than exactly 0 counts as flipped, so a click resets it to 0.
        if (owner.activity.secondImage.getRotationY() == 0) {
            owner.activity.secondImage.setRotationY(180);
        } else {
            owner.activity.secondImage.setRotationY(0);
        }
        dialog.dismiss();
    }
};
