/*
 * Hides three tool buttons on the edit screen and then opens the edit dialog, after first clearing
 * the current touch state.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

class HideControlsClickListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    HideControlsClickListener(couplephotosuit_ActivityEditVCPS couplephotosuit_activityeditvcps) {
        activity = couplephotosuit_activityeditvcps;
    }

    @Override
    public void onClick(View view) {
        // Runs the activity's touch listener first; in TouchListenerImpl this takes the active
        // sticker out of edit mode before the dialog shows.
        activity.touchListener.onTouch();

        activity.toolButtonS.setVisibility(View.GONE);
        activity.toolButtonT.setVisibility(View.GONE);
        activity.toolButtonU.setVisibility(View.GONE);
        activity.showEditDialog();
    }
}
