package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

/**
 * Forwards the click to ActivityFocusFBase.startProcessing. The clicked view itself is not passed
 * on.
 */
class FocusActionClickListener implements View.OnClickListener {
    final ActivityFocusFBase activity;

    FocusActionClickListener(ActivityFocusFBase activityfocusfbase) {
        activity = activityfocusfbase;
    }

    @Override
    public void onClick(View view) {
        activity.startProcessing();
    }
}
