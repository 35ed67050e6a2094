/*
 * Holds the brush screen and, on each click, writes its draw view's mode field directly; no redraw
 * is requested here.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.couplephotosuit_DrawView;

import android.view.View;

/**
 * Switches drawing to ERASE mode, so strokes clear what was painted.
 */
class EraseClickListener implements View.OnClickListener {
    final couplephotosuit_ActivityMagicBrush activity;

    EraseClickListener(couplephotosuit_ActivityMagicBrush couplephotosuit_activitymagicbrush) {
        activity = couplephotosuit_activitymagicbrush;
    }

    @Override
    public void onClick(View view) {
        // Writing the public field again on repeated clicks changes nothing.
        activity.drawView.mode = couplephotosuit_DrawView.DrawMode.ERASE;
    }
}
