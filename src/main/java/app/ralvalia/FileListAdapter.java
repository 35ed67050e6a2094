/*
 * Shows saved image files in a RecyclerView, one row per path, each with a preview, name, size and
 * delete, share, edit and preview actions. Each bind attaches four small click handlers that hold
 * this adapter and the row position, and they call the FileActionListener given to the
 * constructor. Paths are read from the caller's list, so after changing it refresh must run to
 * rebuild the rows and their captured positions.
 */
package app.ralvalia;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileListAdapter extends RecyclerView.Adapter<FileListAdapter.FileHolder> {

    /**
     * Unit thresholds for formatFileSize: 1024 bytes and 1024*1024 bytes.
     */
    private static long kilobyteBytes = 1024;
    /**
     * Up to two decimals with trailing zeros dropped, e.g. 1.5 rather than 1.50, and 2 rather than
     * 2.00.
     */
    private static DecimalFormat sizeFormat = new DecimalFormat("#.##");
    private static long megabyteBytes = 1048576;
    Context context;
    FileActionListener listener;
    ArrayList<String> paths;
    ArrayList<String> selectedNames = new ArrayList<>();
    SparseBooleanArray checkedItems;

    public FileListAdapter(Context context, FileActionListener listener, ArrayList<String> data) {
        this.context = context;
        this.listener = listener;
        this.paths = data;
        checkedItems = new SparseBooleanArray(selectedNames.size());
    }

    /**
     * Formats a file's length in binary units. The comparisons are strict, so exactly 1024 bytes
     * prints "1024 B" and exactly 1048576 bytes prints "1024 KiB". For example, 1572864 bytes is
     * above 1048576, which gives 1.5 and "1.5 MiB". Throws IllegalArgumentException for a
     * directory or for a path that is not an existing file.
     */
    public String formatFileSize(File f) {
        if (f.isFile()) {
            StringBuilder sb;
            double length = (double) f.length();
            if (length > ((double) megabyteBytes)) {
                sb = new StringBuilder();
                sb.append(sizeFormat.format(length / ((double) megabyteBytes)));
                // length is reused to remember the chosen divisor, and the suffix choice below
                // compares against it.
                length = megabyteBytes;
            } else if (length > ((double) kilobyteBytes)) {
                sb = new StringBuilder();
                sb.append(sizeFormat.format(length / ((double) kilobyteBytes)));
                length = kilobyteBytes;
            } else {
                sb = new StringBuilder();
                sb.append(sizeFormat.format(length));
                length = 1.0d;
            }
            sb.append(" ");
            sb.append(length == ((double) megabyteBytes) ? "MiB" : length == ((double) kilobyteBytes) ? "KiB" : "B");
            return sb.toString();
        }
        throw new IllegalArgumentException("Expected a file");
    }

    @Override
    public void onBindViewHolder(FileHolder holder, int position) {

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        holder.preview.setImageURI(Uri.parse(paths.get(position)));
        // New handlers are created on each bind so they carry the row's current position. Handlers
        // from an older bind keep their old position until the row is bound again.
        holder.preview.setOnClickListener(new PreviewClickListener(this, position));
        holder.deleteButton.setOnClickListener(new DeleteClickListener(this, position));
        holder.shareButton.setOnClickListener(new ShareClickListener(this, position));
        holder.editButton.setOnClickListener(new EditClickListener(this, position));
        holder.nameText.setText("Name  :  " + new File(paths.get(position)).getName());
        TextView textView = holder.sizeText;
        // formatFileSize throws if the path no longer names a file, for example when it was
        // deleted but refresh has not yet run.
        textView.setText("Size  :  " + formatFileSize(new File(paths.get(position))));
    }

    @Override
    public FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        return new FileHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    /** Redraws every row from paths, e.g. after a delete. */
    public void refresh() {
        notifyDataSetChanged();
    }

    public interface FileActionListener {
        void onDelete(int position);

        void onEdit(int position);

        void onShare(int position);

        void onPreview(int position);
    }

    public class FileHolder extends RecyclerView.ViewHolder {
        ImageView deleteButton;
        ImageView editButton;
        ImageView preview;
        TextView nameText;
        ImageView shareButton;
        TextView sizeText;

        public FileHolder(View itemView) {
            super(itemView);
            this.preview = (ImageView) itemView.findViewById(R.id.imageView);
            this.deleteButton = (ImageView) itemView.findViewById(R.id.deleteButton);
            this.shareButton = (ImageView) itemView.findViewById(R.id.shareButton);
            this.editButton = (ImageView) itemView.findViewById(R.id.editButton);
            this.sizeText = (TextView) itemView.findViewById(R.id.sizeText);
            this.nameText = (TextView) itemView.findViewById(R.id.nameText);
        }
    }
}
