/*
 * Cancel button of the ad-path confirm dialog; it only dismisses the dialog and leaves the
 * editor's flags and panels unchanged.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.app.Dialog;
import android.view.View;

class AdBrushDismissListener implements View.OnClickListener {
    final AdBrushDialogListener outer;
    final Dialog dialog;

    AdBrushDismissListener(AdBrushDialogListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
