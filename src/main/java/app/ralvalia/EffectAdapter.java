/*
 * Backs a grid of effect previews in which each cell shows the same launcher-background drawable
 * with an image filter picked by its position, and the selected cell gets a white background. The
 * items list is used only for the count, so its contents do not affect what is drawn. Views are
 * recycled through an EffectHolder kept in each row's tag.
 */
package app.ralvalia;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.ImageFilters;

import java.util.ArrayList;

public class EffectAdapter extends BaseAdapter {
    ArrayList<Integer> items = new ArrayList<>();
    int screenWidth;
    /**
     * Defaults to 0, so the first cell is highlighted until setSelectedPosition is called.
     */
    int selectedPosition;
    private Activity activity;
    private LayoutInflater inflater;

    public EffectAdapter(Activity a, ArrayList<Integer> arrylst) {
        this.activity = a;
        this.items = arrylst;
        inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
    }

    /**
     * Only stores the index and echoes it back. Nothing is redrawn here, so rows show the new
     * highlight the next time getView runs for them, for example after notifyDataSetChanged.
     */
    public int setSelectedPosition(int aPosition) {
        this.selectedPosition = aPosition;
        return aPosition;
    }

    @Override
    public int getCount() { //returns count of grid images
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than an element of items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        final EffectHolder effectHolder;

        // A new row is inflated and its children are looked up once. A reused row gets its holder
        // back from the tag, which avoids repeated findViewById calls.
        if (convertView == null) {
            view = LayoutInflater.from(this.activity).inflate(R.layout.item_effect_list, parent, false);
            effectHolder = new EffectHolder();
            effectHolder.image = (ImageView) view.findViewById(R.id.effets);
            effectHolder.layout = (LinearLayout) view.findViewById(R.id.effect_layout);
            view.setTag(effectHolder);
        } else {
            view = convertView;
            effectHolder = (EffectHolder) convertView.getTag();
        }

        String selectedColor;
        // The image and the background are set on every call, so a recycled row does not keep the
        // previous position's picture or highlight.
        effectHolder.image.setImageResource(R.drawable.ic_launcher_background);
        if (this.selectedPosition == position) {
            selectedColor = "#ffffff";
        } else {
            selectedColor = "#71000000";
        }
        effectHolder.layout.setBackgroundColor(Color.parseColor(selectedColor));
        // Positions 0 to 13 each map to one ImageFilters call. Position 14 and above get none, so
        // with more than 14 items the extra cells show the drawable with no filter call.
        if (position == 0) {
            ImageFilters.applyIdentityFilter(effectHolder.image);
        } else if (position == 1) {
            ImageFilters.applyGrayscale(effectHolder.image);
        } else if (position == 2) {
            ImageFilters.applyTintMatrix(effectHolder.image);
        } else if (position == 3) {
            ImageFilters.applyFadeCool(effectHolder.image);
        } else if (position == 4) {
            ImageFilters.applyBrightFilter(effectHolder.image);
        } else if (position == 5) {
            ImageFilters.applyLightFilter(effectHolder.image);
        } else if (position == 6) {
            ImageFilters.applyBrightenFilter(effectHolder.image);
        } else if (position == 7) {
            ImageFilters.applyHighContrast(effectHolder.image);
        } else if (position == 8) {
            ImageFilters.applyFadeFilter(effectHolder.image);
        } else if (position == 9) {
            ImageFilters.applyCoolFade(effectHolder.image);
        } else if (position == 10) {
            ImageFilters.applyCoolFilter(effectHolder.image);
        } else if (position == 11) {
            ImageFilters.applyWarmGlow(effectHolder.image);
        } else if (position == 12) {
            ImageFilters.applyWarmFilter(effectHolder.image);
        } else if (position == 13) {
            ImageFilters.applyRedBoost(effectHolder.image);
        }
        System.gc();
        return view;
    }

    static class EffectHolder {
        LinearLayout layout;
        ImageView image;
    }
}
