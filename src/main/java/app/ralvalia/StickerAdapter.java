/*
 * Fills a grid with sticker images, one cell per OverlayItem, each showing the drawable resource
 * id that its item supplies. The cell's image and its surrounding layout are kept together in a
 * StickerHolder attached as the view's tag.
 */
package app.ralvalia;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import model.OverlayItem;

import java.util.ArrayList;

public class StickerAdapter extends BaseAdapter {
    ArrayList<OverlayItem> items;
    int screenWidth;
    private Activity activity;
    private LayoutInflater inflater;

    public StickerAdapter(Activity activity, ArrayList<OverlayItem> arrylst) {
        this.activity = activity;
        this.items = arrylst;
        inflater = (LayoutInflater) this.activity.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() { //returns count of grid images
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the OverlayItem.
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
        LayoutInflater layoutInflater = LayoutInflater.from(activity);
        // A fresh cell is built on each call instead of reusing convertView, so scrolling inflates
        // the layout and looks up views for every cell shown.
        grid = layoutInflater.inflate(R.layout.item_sticker_list, parent, false);
        StickerHolder stickerHolder = new StickerHolder();
        stickerHolder.image = (ImageView) grid.findViewById(R.id.image);
        stickerHolder.layout = (LinearLayout) grid.findViewById(R.id.image_layout);
        grid.setTag(stickerHolder);
        // The adapter keeps a reference to the caller's list rather than a copy, so edits to it
        // appear at the next redraw. position must be within its size.
        stickerHolder.image.setImageResource(items.get(position).getImageResId());
        System.gc();
        return grid;
    }

    static class StickerHolder {
        LinearLayout layout;
        ImageView image;
    }
}
