/*
 * Confirm-delete handler for one saved creation. It deletes the file at the captured position in
 * the static imagePaths list, removes that entry and refreshes the adapter. When the list becomes
 * empty, it shows the empty layout instead of the list.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.content.DialogInterface;
import android.view.View;

import java.io.File;

class MyCreationDeleteListener implements DialogInterface.OnClickListener {
    final couplephotosuit_MyCreationActivity activity;
    final int position;

    MyCreationDeleteListener(couplephotosuit_MyCreationActivity activity, int position) {
        this.activity = activity;
        this.position = position;

    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        File image_to_delete = new File(couplephotosuit_MyCreationActivity.imagePaths.get(position));
        if (image_to_delete.exists()) {
            image_to_delete.delete();
        }
        // The entry is removed even when the file no longer exists, so the list drops paths to
        // files that are already gone.
        couplephotosuit_MyCreationActivity.imagePaths.remove(position);
        activity.adapter.refresh();
        if (couplephotosuit_MyCreationActivity.imagePaths.size() == 0) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.recyclerView.setVisibility(View.GONE);
        }
    }
};
