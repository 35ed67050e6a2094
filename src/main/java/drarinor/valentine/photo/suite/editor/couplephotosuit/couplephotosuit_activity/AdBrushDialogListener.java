/*
 * Click handler that builds the editor's confirm dialog from dlg_editor_confirm. Cancel only
 * dismisses it, while OK hands off to AdBrushConfirmListener.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

class AdBrushDialogListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    AdBrushDialogListener(couplephotosuit_ActivityEditVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A new dialog is made on each click, and both button listeners get this same instance so
        // either one can dismiss it.
        final Dialog dialog = new Dialog(this.activity);
        dialog.setContentView(R.layout.dlg_editor_confirm);
        TextView cancelText = dialog.findViewById(R.id.tv_confirm_cancel);
        TextView confirmText = dialog.findViewById(R.id.tv_confirm_ok);
        cancelText.setOnClickListener(new AdBrushDismissListener(this, dialog));
        confirmText.setOnClickListener(new AdBrushConfirmListener(this, dialog));
        dialog.show();
    }
}
