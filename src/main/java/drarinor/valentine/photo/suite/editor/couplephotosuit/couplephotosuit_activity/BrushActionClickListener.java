package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

/**
 * Forwards the click to the draw view's resetCanvas, which discards all drawing.
 */
class BrushActionClickListener implements View.OnClickListener {
    final couplephotosuit_ActivityMagicBrush activity;

    BrushActionClickListener(couplephotosuit_ActivityMagicBrush couplephotosuit_activitymagicbrush) {
        activity = couplephotosuit_activitymagicbrush;
    }

    @Override
    public void onClick(View view) {
        activity.drawView.resetCanvas();
    }
}
