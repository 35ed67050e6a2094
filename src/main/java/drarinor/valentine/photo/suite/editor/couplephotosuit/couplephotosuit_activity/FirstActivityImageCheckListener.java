package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;
import android.widget.Toast;

/**
 * Checks that both image slots hold a drawable before showEditAd runs. Otherwise it only shows
 * a toast.
 */
class FirstActivityImageCheckListener implements View.OnClickListener {
    final couplephotosuit_FirstActivity activity;

    FirstActivityImageCheckListener(couplephotosuit_FirstActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Check if both images are set
        if (activity.secondImage.getDrawable() != null && activity.firstImage.getDrawable() != null) {
            activity.showEditAd();
        } else {
            // Show a toast message indicating that images are needed
            Toast.makeText(activity, "First Add Both Images.", Toast.LENGTH_SHORT).show();
        }
    }
};
