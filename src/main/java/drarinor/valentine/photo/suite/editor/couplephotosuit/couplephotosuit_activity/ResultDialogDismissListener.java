/*
 * Cancel option of the flip dialog. Dismissing closes the dialog and leaves the rotation of both
 * images unchanged.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.app.Dialog;
import android.view.View;

class ResultDialogDismissListener implements View.OnClickListener {
    final FirstActivityResultDialogListener owner;
    final Dialog dialog;

    ResultDialogDismissListener(FirstActivityResultDialogListener dialogListener, Dialog dialog) {
        owner = dialogListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
};
