/*
 * Toggles tool panel S. The editor's touch listener runs first; then a visible panel is hidden, or
 * a hidden one is shown with panels T and U hidden.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

class ToolButtonSClickListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    ToolButtonSClickListener(couplephotosuit_ActivityEditVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.touchListener.onTouch();
        // 0 is View.VISIBLE and 8 is View.GONE.
        if (this.activity.toolButtonS.getVisibility() == 0) {
            this.activity.toolButtonS.setVisibility(8);
        } else {
            this.activity.toolButtonS.setVisibility(0);
            this.activity.toolButtonT.setVisibility(8);
            this.activity.toolButtonU.setVisibility(8);
        }
    }
}
