/*
 * Overlay picker for the editor. Position 0 hides overlayView, and any other position shows it
 * with the resource of overlayItems at that position, stretched with FIT_XY.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import model.OverlayItem;

class OverlayItemClickListener implements AdapterView.OnItemClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    OverlayItemClickListener(couplephotosuit_ActivityEditVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 means no overlay, so that item's resource is never read.
        if (position == 0) {
            this.activity.overlayView.setVisibility(8);
        } else {
            this.activity.overlayView.setVisibility(0);
            this.activity.overlayView.setImageResource(((OverlayItem)this.activity.overlayItems.get(position)).getResId());
            this.activity.overlayView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
    }
}
