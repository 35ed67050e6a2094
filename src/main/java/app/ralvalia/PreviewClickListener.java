/*
 * Forwards a preview-image tap to the FileListAdapter listener's onPreview with the position
 * recorded when the row was bound.
 */
package app.ralvalia;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
    final FileListAdapter owner;
    final int position;

    PreviewClickListener(FileListAdapter owner, int pos) {
        this.owner = owner;
        this.position = pos;
    }

    @Override
    public void onClick(View v) {
        this.owner.listener.onPreview(this.position);
    }
}
