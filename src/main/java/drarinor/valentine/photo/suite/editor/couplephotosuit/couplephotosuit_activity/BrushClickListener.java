package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

/**
 * The done button: trims the painted picture and returns it to the editor.
 */
class BrushClickListener implements View.OnClickListener {
    final couplephotosuit_ActivityMagicBrush activity;

    BrushClickListener(couplephotosuit_ActivityMagicBrush couplephotosuit_activitymagicbrush) {
        activity = couplephotosuit_activitymagicbrush;
    }

    @Override
    public void onClick(View view) {
        activity.trimImage();
    }
}
