/*
 * Supplies a grid of menu icons, one cell per drawable resource id in items. Cells are recycled: a
 * new one is inflated only when convertView is null, and its ImageView is kept in an IconHolder
 * stored as the view's tag.
 */
package app.ralvalia;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import java.util.ArrayList;

public class IconAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    ArrayList<Integer> items = new ArrayList<>();
    int screenWidth;
    private Activity activity;

    public IconAdapter(Activity activity, ArrayList<Integer> arrylst) {
        this.activity = activity;
        this.items = arrylst;
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() { //returns count of grid images
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the resource id held in items.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View grid;
        screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
        final IconHolder iconHolder;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            grid = layoutInflater.inflate(R.layout.item_menuimage_list, parent, false);
            iconHolder = new IconHolder();
            iconHolder.image = (ImageView) grid.findViewById(R.id.menu_image);
            grid.setTag(iconHolder);
        } else {
            grid = convertView;
            // A reused cell is expected to carry the IconHolder that was set when it was inflated
            // here.
            iconHolder = (IconHolder) convertView.getTag();
        }


        // Each entry is used as a drawable resource id. The image is set on every call, so a
        // recycled cell never keeps its old icon.
        iconHolder.image.setImageResource(items.get(position));

        System.gc();
        return grid;
    }

    static class IconHolder {
        ImageView image;
    }
}
