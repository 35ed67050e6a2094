package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

/**
 * Toggles the backgrounds list. Opening it always hides the frames list, so the two never show
 * together from this button.
 */
class FirstActivityToggleListener implements View.OnClickListener {
    final couplephotosuit_FirstActivity activity;

    FirstActivityToggleListener(couplephotosuit_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.horizontalListView2.getVisibility() == View.GONE) {
            activity.horizontalListView2.setVisibility(View.VISIBLE);
            activity.horizontalListView.setVisibility(View.GONE);
        } else {
            // Closing the backgrounds list leaves the frames list as it is.
            activity.horizontalListView2.setVisibility(View.GONE);
        }
    }
};
