/*
 * Grid click handler that adds the sticker whose id is at the clicked position in the editor's
 * stickerIds.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;
import android.widget.AdapterView;

class StickerItemClickListener implements AdapterView.OnItemClickListener {
    final couplephotosuit_ActivityEditVCPS activity;

    StickerItemClickListener(couplephotosuit_ActivityEditVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The element is cast to Integer, so stickerIds must hold Integer ids.
        this.activity.addSticker((Integer)this.activity.stickerIds.get(position));
    }
}
