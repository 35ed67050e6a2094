/*
 * Close button handler for couplephotosuit_MyCreationActivity that calls finish directly, so
 * anything the activity does in onBackPressed is skipped.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

class MyCreationCloseListener implements View.OnClickListener {
    final couplephotosuit_MyCreationActivity activity;

    MyCreationCloseListener(couplephotosuit_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
};
