/*
 * Click handler that builds the magic-brush confirm dialog from the same dlg_editor_confirm layout
 * as the ad path. Cancel only dismisses it, while OK hands off to MagicBrushConfirmListener.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class MagicBrushDialogListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    MagicBrushDialogListener(couplephotosuit_ActivityEditVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.dlg_editor_confirm);
        TextView cancelText = dialog.findViewById(R.id.tv_confirm_cancel);
        TextView confirmText = dialog.findViewById(R.id.tv_confirm_ok);
        // Both listeners get this dialog instance so either one can dismiss it.
        cancelText.setOnClickListener(new DialogDismissListener(this, dialog));
        confirmText.setOnClickListener(new MagicBrushConfirmListener(this, dialog));
        dialog.show();
    }
}
