package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

/**
 * Toggles firstPanel. Opening it always hides secondPanel, so the two never show together from
 * this button.
 */
class FirstActivityToggleListener implements View.OnClickListener {
    final couplephotosuit_FirstActivity activity;

    FirstActivityToggleListener(couplephotosuit_FirstActivity foregroundFour) {
        activity = foregroundFour;
    }

    @Override
    public void onClick(View view) {
        if (activity.firstPanel.getVisibility() == View.GONE) {
            activity.firstPanel.setVisibility(View.VISIBLE);
            activity.secondPanel.setVisibility(View.GONE);
        } else {
            // Closing firstPanel leaves secondPanel as it is.
            activity.firstPanel.setVisibility(View.GONE);
        }
    }
};
