/*
 * Lists font files in a RecyclerView, with each row drawing a sample text in its own typeface, and
 * hands the tapped font's asset path to a FontClickListener. The path is stored as the item view's
 * tag at bind time, and the adapter serves as the one click handler for all rows.
 */
package app.ralvalia;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import androidx.recyclerview.widget.RecyclerView;

public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> implements View.OnClickListener {

    private String[] fonts;
    private Context context;
    private FontClickListener listener = null;

    public FontAdapter(String[] arrylst, Context context) {
        this.fonts = arrylst;
        this.context = context;
    }

    public void setOnItemClickListener(FontClickListener fontClickListener) {
        this.listener = fontClickListener;
    }

    @Override
    public void onBindViewHolder(FontHolder holder, int position) {

        // Loads the typeface from app assets on every bind. Each entry must be an asset path,
        // because Typeface.createFromAsset throws if the file cannot be read as a font.
        holder.sampleText.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        holder.itemView.setTag(this.fonts[position]);
    }

    @Override
    public FontHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_font_list, parent, false);
        FontHolder fontHolder = new FontHolder(v);

        v.setOnClickListener(this);

        return fontHolder;
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    /* Click listener for FontList */
    @Override
    public void onClick(View v) {

        // Without a listener, taps do nothing. The second argument is the tag string, not an
        // index.
        if (listener != null) {
            listener.onItemClick(v, (String) v.getTag());
        }
    }

    public static class FontHolder extends RecyclerView.ViewHolder {

        public TextView sampleText;

        public FontHolder(View itemView) {
            super(itemView);
            this.sampleText = (TextView) itemView.findViewById(R.id.font_sample);
        }
    }

    /* Interface for FontList Click */
    public interface FontClickListener {
        public void onItemClick(View view, String position);
    }
}
