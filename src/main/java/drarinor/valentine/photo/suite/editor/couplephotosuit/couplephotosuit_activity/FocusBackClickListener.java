/*
 * Sends a click on the focus screen's back control to the activity's onBackPressed, so it acts
 * like the system back key.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

class FocusBackClickListener implements View.OnClickListener {
    final ActivityFocusFBase activity;

    FocusBackClickListener(ActivityFocusFBase activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
