/*
 * Applies one of fourteen ImageFilters methods to photoView, chosen by the position of the clicked
 * item in the effects list. First it marks that position as selected in frameAdapter and notifies
 * it, so the highlight follows the click.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.ImageFilters;

import android.view.View;
import android.widget.AdapterView;

class VcpsEffectItemClickListener implements AdapterView.OnItemClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    VcpsEffectItemClickListener(couplephotosuit_ActivityEditVCPS listener) {
        activity = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Select the clicked item
        activity.frameAdapter.setSelectedPosition(position);

        // Notify the adapter of the data change
        activity.frameAdapter.notifyDataSetChanged();

        // Positions 0 through 13 map in order onto the filter calls below. For example, tapping
        // the third item passes position 2 and runs applyTintMatrix. A position of 14 or more only
        // updates the selection.
        if (position == 0) {
            ImageFilters.applyIdentityFilter(activity.photoView);
        }
        else if (position == 1) {
            ImageFilters.applyGrayscale(activity.photoView);
        }
        else if (position == 2) {
            ImageFilters.applyTintMatrix(activity.photoView);
        }
        else if (position == 3) {
            ImageFilters.applyFadeCool(activity.photoView);
        }
        else if (position == 4) {
            ImageFilters.applyBrightFilter(activity.photoView);
        }
        else if (position == 5) {
            ImageFilters.applyLightFilter(activity.photoView);
        }
        else if (position == 6) {
            ImageFilters.applyBrightenFilter(activity.photoView);
        }
        else if (position == 7) {
            ImageFilters.applyHighContrast(activity.photoView);
        }
        else if (position == 8) {
            ImageFilters.applyFadeFilter(activity.photoView);
        }
        else if (position == 9) {
            ImageFilters.applyCoolFade(activity.photoView);
        }
        else if (position == 10) {
            ImageFilters.applyCoolFilter(activity.photoView);
        }
        else if (position == 11) {
            ImageFilters.applyWarmGlow(activity.photoView);
        }
        else if (position == 12) {
            ImageFilters.applyWarmFilter(activity.photoView);
        }
        else if (position == 13) {
            // Each branch hands photoView to a static ImageFilters method. Whether a filter
            // replaces an earlier one or adds to it is decided inside that method.
            ImageFilters.applyRedBoost(activity.photoView);
        }

    }
};
