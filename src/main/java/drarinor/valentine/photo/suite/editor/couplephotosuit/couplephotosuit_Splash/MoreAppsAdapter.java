/*
 * Binds the caller's apps list to rows inflated from letsgo_app_item, one row per entry. The list
 * is read at every call, so entries added later show once the owner notifies the adapter.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_Splash;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import drarinor.valentine.photo.suite.editor.couplephotosuit.R;

import java.util.ArrayList;

/**
 * Shows each app's image (the placeholder until it loads, or when it can't) and name; a tap opens
 * its store link.
 */
class MoreAppsAdapter extends RecyclerView.Adapter<MoreAppsAdapter.Holder> {

    final Context context;
    /**
     * The caller's own list, not a copy, because only the reference is assigned.
     */
    final ArrayList<AppItem> apps;

    MoreAppsAdapter(Context context, ArrayList<AppItem> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, RecyclerView adds the row itself, and parent only supplies
        // layout params.
        return new Holder(LayoutInflater.from(context).inflate(R.layout.letsgo_app_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        AppItem app = apps.get(position);
        holder.name.setText(app.getAppName());
        // Glide loads asynchronously into the view and replaces any earlier request on a recycled
        // row's image.
        Glide.with(context).load(app.getAppImage()).placeholder(R.drawable.splash_app_icon).into(holder.image);
        // Reset on every bind so that a recycled row opens the link of the item it now shows; app
        // is captured per bind.
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.getAppLink()))));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    /**
     * Caches the two child views so that binding does not search the row again.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final ImageView image;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.letsgo_app_name);
            image = itemView.findViewById(R.id.letsgo_app_image);
        }
    }
}
