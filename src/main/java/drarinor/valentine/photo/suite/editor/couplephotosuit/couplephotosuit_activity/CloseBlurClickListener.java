/*
 * Handles a click from the focus screen's view binding by calling closeBlur on the activity with
 * the clicked view. The binding reference is stored but not used for the call.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import binding.BindingClickListener;

import android.view.View;

class CloseBlurClickListener extends BindingClickListener {
    /**
     * Kept together with the activity; onViewClick reads only the activity.
     */
    final ActivityFocusFBase_ViewBinding viewBinding;
    final ActivityFocusFBase activity;

    CloseBlurClickListener(ActivityFocusFBase_ViewBinding activityfocusfbase_viewbinding, ActivityFocusFBase activityfocusfbase) {
        viewBinding = activityfocusfbase_viewbinding;
        activity = activityfocusfbase;
    }

    @Override
    public void onViewClick(View view) {
        activity.closeBlur(view);
    }
}
