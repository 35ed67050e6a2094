/*
 * Toggles a white drop shadow on previewText, using btnBackground's Integer tag as the state: 0
 * means no shadow, 1 means the shadow is shown.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.graphics.Color;
import android.view.View;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

class VcpsShadowToggleListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    VcpsShadowToggleListener(couplephotosuit_ActivityEditVCPS listener) {
        activity = listener;
    }

    @Override
    public void onClick(View view) {
        // A tag of 0 adds a shadow with radius 1.6, offset 4 pixels right and down, and sets the
        // tag to 1. A tag of 1 sets a zero radius, which removes the shadow layer.
        if (activity.btnBackground.getTag().equals(0)) {
            activity.btnBackground.setImageResource(R.drawable.ic_shadow);
            activity.btnBackground.setTag(1);
            activity.previewText.setShadowLayer(1.6f, 4.0f, 4.0f, Color.WHITE);
        } else if (activity.btnBackground.getTag().equals(1)) {
            activity.btnBackground.setTag(0);
            activity.btnBackground.setImageResource(R.drawable.ic_no_shadow);
            activity.previewText.setShadowLayer(0f, 0f, 0f, Color.WHITE);
        }
    }
};
