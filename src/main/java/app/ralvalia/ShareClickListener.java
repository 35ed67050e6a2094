/*
 * Forwards a share-button tap to the FileListAdapter listener's onShare with the position recorded
 * when the row was bound.
 */
package app.ralvalia;

import android.view.View;

class ShareClickListener implements View.OnClickListener {
    final FileListAdapter owner;
    final int position;

    ShareClickListener(FileListAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        this.owner.listener.onShare(this.position);
    }
}
