package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.couplephotosuit_DrawView;

import android.view.View;

/**
 * Switches drawing to PAINT mode and toggles the paint options panel. Opening the panel hides the
 * tool options so only one panel shows. Closing it shows the tool options again.
 */
class PaintModeClickListener implements View.OnClickListener {
    final couplephotosuit_ActivityMagicBrush activity;

    PaintModeClickListener(couplephotosuit_ActivityMagicBrush couplephotosuit_activitymagicbrush) {
        activity = couplephotosuit_activitymagicbrush;
    }

    @Override
    public void onClick(View view) {
        activity.drawView.mode = couplephotosuit_DrawView.DrawMode.PAINT;

        if (activity.paintOptionsLayout.getVisibility() == View.GONE) {
            activity.paintOptionsLayout.setVisibility(View.VISIBLE);
            activity.toolsLayout.setVisibility(View.GONE);
        } else {
            activity.paintOptionsLayout.setVisibility(View.GONE);
            activity.toolsLayout.setVisibility(View.VISIBLE);
        }
    }
}
