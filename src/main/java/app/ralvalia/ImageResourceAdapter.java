/*
 * Shows one image per FrameItem, decoding the item's drawable resource into a full bitmap each
 * time a row is displayed, with no caching. Row views are recycled when convertView is supplied.
 */
package app.ralvalia;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import model.FrameItem;

import java.util.ArrayList;

public class ImageResourceAdapter extends BaseAdapter {

    Context context;
    ArrayList<FrameItem> items;
    private LayoutInflater inflater;

    public ImageResourceAdapter(Context context, ArrayList<FrameItem> arrylst) {
        this.context = context;
        this.items = arrylst;
        this.inflater = (LayoutInflater) this.context.getSystemService("layout_inflater");
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike the other grid adapters here, this returns the FrameItem itself.
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the layout root's own layout parameters are not
            // applied and the containing view sets them instead.
            convertView = this.inflater.inflate(R.layout.items, null);
        }
        ((ImageView) convertView.findViewById(R.id.item_image)).setImageBitmap(BitmapFactory.decodeResource(this.context.getResources(), items.get(position).getImageResId()));
        return convertView;
    }
}
