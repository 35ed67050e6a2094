/*
 * Handles a click from the focus screen's view binding by calling changeToLinear on the activity
 * with the clicked view; the binding reference is only stored.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import binding.BindingClickListener;

import android.view.View;

class LinearChangeClickListener extends BindingClickListener {
    final ActivityFocusFBase_ViewBinding viewBinding;
    final ActivityFocusFBase activity;

    LinearChangeClickListener(ActivityFocusFBase_ViewBinding activityfocusfbase_viewbinding, ActivityFocusFBase activityfocusfbase) {
        viewBinding = activityfocusfbase_viewbinding;
        activity = activityfocusfbase;
    }

    @Override
    public void onViewClick(View view) {
        activity.changeToLinear(view);
    }
}
