/*
 * Cancel button of the magic-brush confirm dialog; it only dismisses the dialog, so the editor's
 * static flags and tool panels stay as they were.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.app.Dialog;
import android.view.View;

class DialogDismissListener implements View.OnClickListener {
    final MagicBrushDialogListener outer;
    final Dialog dialog;

    DialogDismissListener(MagicBrushDialogListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
