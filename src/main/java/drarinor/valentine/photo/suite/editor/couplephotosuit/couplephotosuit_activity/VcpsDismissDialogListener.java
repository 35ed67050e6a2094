/*
 * Closes the activity's edit dialog without adding a sticker, unlike the add-text button, which
 * dismisses the same dialog after building one.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

class VcpsDismissDialogListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    VcpsDismissDialogListener(couplephotosuit_ActivityEditVCPS listener) {
        activity = listener;
    }

    @Override
    public void onClick(View v) {
        activity.editDialog.dismiss();
    }
};
