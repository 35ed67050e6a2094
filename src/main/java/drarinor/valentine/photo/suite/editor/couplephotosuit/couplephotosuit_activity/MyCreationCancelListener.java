/*
 * Negative-button handler for a couplephotosuit_MyCreationActivity dialog. It only cancels the
 * dialog, so no file or list entry changes.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.content.DialogInterface;

class MyCreationCancelListener implements DialogInterface.OnClickListener {
    final couplephotosuit_MyCreationActivity activity;

    MyCreationCancelListener(couplephotosuit_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();
    }
};
