/*
 * Feeds a RecyclerView with one swatch per color string and reports taps through a single
 * ColorClickListener. Binding stores each row's color string as the item view's tag. The adapter
 * itself is the click handler for every row and forwards that tag, so callers receive the color,
 * not an index.
 */
package app.ralvalia;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;
import drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_view.ColorBackgroundDrawable;

import androidx.recyclerview.widget.RecyclerView;

public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorHolder> implements View.OnClickListener {

    private String[] colors;
    private Context context;
    private ColorClickListener listener = null;

    public ColorAdapter(String[] arrylst, Context context) {
        this.colors = arrylst;
        this.context = context;
    }

    public void setOnItemClickListener(ColorClickListener colorClickListener) {
        this.listener = colorClickListener;
    }

    @Override
    public void onBindViewHolder(ColorHolder holder, int position) {
        // setBackground exists only from API 16, so older devices fall back to
        // setBackgroundDrawable, and both paths get the same drawable. Color.parseColor throws
        // IllegalArgumentException if an entry is not a valid color string such as "#ff0000".
        if (Build.VERSION.SDK_INT < 16) {
            holder.image.setBackgroundDrawable(new ColorBackgroundDrawable(Color.parseColor(this.colors[position])));
        } else {
            holder.image.setBackground(new ColorBackgroundDrawable(Color.parseColor(this.colors[position])));
        }
        // The tag is rewritten on every bind, so a recycled row reports the color it now shows.
        holder.itemView.setTag(this.colors[position]);
    }

    @Override
    public ColorHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color_list, parent, false);
        ColorAdapter.ColorHolder colorHolder = new ColorAdapter.ColorHolder(v);

        v.setOnClickListener(this);

        return colorHolder;
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    /* Click listener for color list */
    @Override
    public void onClick(View v) {

        // With no listener set, taps are silently ignored.
        if (listener != null) {
            listener.onItemClick(v, (String) v.getTag());
        }
    }

    public static class ColorHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        public ColorHolder(View itemView) {
            super(itemView);
            this.image = (ImageView) itemView.findViewById(R.id.color_view);
        }
    }

    /* Interface for color list click */
    public interface ColorClickListener {
        public void onItemClick(View view, String position);
    }
}
