/*
 * Click handler that only calls the editor's touchListener.onTouch(), the same call the tool-panel
 * and confirm handlers make first.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;

class TouchModeClickListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    TouchModeClickListener(couplephotosuit_ActivityEditVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.touchListener.onTouch();
    }
}
