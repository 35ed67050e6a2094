package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;
import android.widget.AdapterView;

import model.FrameItem;

/**
 * Position i indexes photoFrames and must be in range. The adapter is refreshed before the chosen
 * frame's drawable is shown.
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final couplephotosuit_FirstActivity activity;

    ImageItemClickListener(couplephotosuit_FirstActivity couplephotosuit_firstactivity) {
        activity = couplephotosuit_firstactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        activity.frameAdapter.notifyDataSetChanged();
        activity.frameImage.setImageResource(((FrameItem) activity.photoFrames.get(i)).getResId());
    }
}
