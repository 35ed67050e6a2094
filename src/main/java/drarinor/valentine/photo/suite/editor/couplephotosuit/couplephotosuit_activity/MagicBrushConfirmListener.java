/*
 * OK button of the magic-brush dialog, the mirror of the ad path. It sets needMagicBrush true and
 * needAds false, hides panels T and S, and starts the editor's export.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.app.Dialog;
import android.view.View;

class MagicBrushConfirmListener implements View.OnClickListener {
    final MagicBrushDialogListener outer;
    final Dialog dialog;

    MagicBrushConfirmListener(MagicBrushDialogListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        couplephotosuit_ActivityEditVCPS.needMagicBrush = true;
        couplephotosuit_ActivityEditVCPS.needAds = false;
        // The touch listener runs first, as in the other editor handlers, before the panels are
        // hidden.
        outer.activity.touchListener.onTouch();
        outer.activity.toolButtonT.setVisibility(8);
        outer.activity.toolButtonS.setVisibility(8);
        outer.activity.startExport();
        dialog.dismiss();
    }
}
