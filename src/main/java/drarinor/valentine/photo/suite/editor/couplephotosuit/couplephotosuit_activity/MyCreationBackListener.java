/*
 * Back button handler for couplephotosuit_MyCreationActivity that routes the click through
 * onBackPressed, so the activity's own back handling runs instead of a plain finish.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

class MyCreationBackListener implements View.OnClickListener {
    final couplephotosuit_MyCreationActivity activity;

    MyCreationBackListener(couplephotosuit_MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
};
