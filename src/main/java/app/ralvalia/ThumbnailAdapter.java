/*
 * Fills a grid with frame thumbnails, one cell per FrameItem, each showing the drawable resource
 * id that its item supplies. The image and its surrounding layout are kept together in a
 * ThumbnailHolder attached as the view's tag.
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

import model.FrameItem;

import java.util.ArrayList;

public class ThumbnailAdapter extends BaseAdapter {

    private LayoutInflater inflater = null;
    ArrayList<FrameItem> items;
    int screenWidth;
    private Activity activity;

    public ThumbnailAdapter(Activity activity, ArrayList<FrameItem> arrylst) {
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
        // Returns the position, not the FrameItem.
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
        // A new cell is inflated and its views are looked up on every call. convertView is not
        // reused, so each bind costs a full inflation.
        grid = layoutInflater.inflate(R.layout.item_thumbnail, parent, false);
        ThumbnailHolder thumbnailHolder = new ThumbnailHolder();
        thumbnailHolder.image = (ImageView) grid.findViewById(R.id.image);
        thumbnailHolder.layout = (LinearLayout) grid.findViewById(R.id.image_layout);
        grid.setTag(thumbnailHolder);
        // The adapter keeps a reference to the caller's list rather than a copy, so edits to it
        // appear at the next redraw. position must be within its size.
        thumbnailHolder.image.setImageResource(items.get(position).getImageResId());
        System.gc();
        return grid;
    }

    static class ThumbnailHolder {
        LinearLayout layout;
        ImageView image;
    }
}
