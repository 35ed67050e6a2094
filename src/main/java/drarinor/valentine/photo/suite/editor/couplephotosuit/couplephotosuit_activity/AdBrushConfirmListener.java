/*
 * OK button of the editor's confirm dialog on the ad path. It sets needAds true and needMagicBrush
 * false, hides tool panels T and S, and starts the export.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.app.Dialog;
import android.view.View;

class AdBrushConfirmListener implements View.OnClickListener {
    final AdBrushDialogListener outer;
    final Dialog dialog;

    AdBrushConfirmListener(AdBrushDialogListener outer, Dialog dialog) {
        this.outer = outer;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Both static flags are set before startExport() is called.
        couplephotosuit_ActivityEditVCPS.needMagicBrush = false;
        couplephotosuit_ActivityEditVCPS.needAds = true;
        outer.activity.touchListener.onTouch();
        outer.activity.toolButtonT.setVisibility(8);
        outer.activity.toolButtonS.setVisibility(8);
        outer.activity.startExport();
        this.dialog.dismiss();
    }
}
