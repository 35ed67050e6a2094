/*
 * Toggles tool panel U in the same way as the S and T handlers, after calling the editor's touch
 * listener, but opening U also shows the overlay view.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

class ToolButtonUClickListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    ToolButtonUClickListener(couplephotosuit_ActivityEditVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.touchListener.onTouch();
        if (this.activity.toolButtonU.getVisibility() == 0) {
            this.activity.toolButtonU.setVisibility(8);
        } else {
            // Closing U leaves overlayView as it is; only opening sets it visible.
            this.activity.overlayView.setVisibility(0);
            this.activity.toolButtonU.setVisibility(0);
            this.activity.toolButtonT.setVisibility(8);
            this.activity.toolButtonS.setVisibility(8);
        }
    }
}
