package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

/**
 * Toggles frameGrid. Showing it hides backgroundGrid so at most one grid is open. Hiding it leaves
 * backgroundGrid as it was.
 */
class ToggleVisibilityClickListener implements View.OnClickListener {
    final couplephotosuit_FirstActivity activity;

    ToggleVisibilityClickListener(couplephotosuit_FirstActivity couplephotosuit_firstactivity) {
        activity = couplephotosuit_firstactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.frameGrid.getVisibility() == View.GONE) {
            activity.frameGrid.setVisibility(View.VISIBLE);
            activity.backgroundGrid.setVisibility(View.GONE);
        } else {
            activity.frameGrid.setVisibility(View.GONE);
        }
    }
}
