/*
 * Cycles previewText's alignment on each click, storing the current step as an Integer tag on
 * btnForeground and swapping its icon to match.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.Gravity;
import android.view.View;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

class VcpsGravityToggleListener implements View.OnClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    VcpsGravityToggleListener(couplephotosuit_ActivityEditVCPS listener) {
        activity = listener;
    }

    @Override
    public void onClick(View view) {
        // The tag runs 1, 2, 3 and back to 1: a tag of 1 sets left, 2 sets right and 3 sets
        // center. The tag must already hold the Integer 1, 2 or 3 before the first click. A null
        // tag makes getTag().equals throw. Any other value, such as the String "1", matches no
        // branch, so the click does nothing.
        if (activity.btnForeground.getTag().equals(1)) {
            activity.previewText.setGravity(Gravity.LEFT);
            activity.btnForeground.setImageResource(R.drawable.ic_text_align_left);
            activity.btnForeground.setTag(2);
        } else if (activity.btnForeground.getTag().equals(2)) {
            activity.previewText.setGravity(Gravity.RIGHT);
            activity.btnForeground.setImageResource(R.drawable.ic_text_align_right);
            activity.btnForeground.setTag(3);
        } else if (activity.btnForeground.getTag().equals(3)) {
            activity.previewText.setGravity(Gravity.CENTER);
            activity.btnForeground.setImageResource(R.drawable.ic_text_align_center);
            activity.btnForeground.setTag(1);
        }
    }
};
