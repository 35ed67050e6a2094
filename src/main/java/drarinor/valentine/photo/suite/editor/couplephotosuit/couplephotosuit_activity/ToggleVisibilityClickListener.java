package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

/**
 * Toggles the frames list. Showing it hides the backgrounds list so at most one list is open.
 * Hiding it leaves the backgrounds list as it was.
 */
class ToggleVisibilityClickListener implements View.OnClickListener {
    final couplephotosuit_FirstActivity activity;

    ToggleVisibilityClickListener(couplephotosuit_FirstActivity couplephotosuit_firstactivity) {
        activity = couplephotosuit_firstactivity;
    }

    @Override
    public void onClick(View view) {
        if (activity.horizontalListView.getVisibility() == View.GONE) {
            activity.horizontalListView.setVisibility(View.VISIBLE);
            activity.horizontalListView2.setVisibility(View.GONE);
        } else {
            activity.horizontalListView.setVisibility(View.GONE);
        }
    }
}
