/*
 * Starts the export on the edit screen after ending sticker editing, hiding two tool buttons and
 * turning off the two static flags of the edit activity.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

class ResetEditClickListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    ResetEditClickListener(couplephotosuit_ActivityEditVCPS couplephotosuit_activityeditvcps) {
        activity = couplephotosuit_activityeditvcps;
    }

    @Override
    public void onClick(View view) {
        // Clears the active sticker's edit state first, as HideControlsClickListener does;
        // toolButtonU is left as it is here.
        activity.touchListener.onTouch();

        activity.toolButtonT.setVisibility(View.GONE);
        activity.toolButtonS.setVisibility(View.GONE);
        // Both static flags are false by the time startExport is called, and they stay false for
        // any later reader until something sets them again.
        couplephotosuit_ActivityEditVCPS.needMagicBrush = couplephotosuit_ActivityEditVCPS.needAds = false;
        activity.startExport();
    }
}
