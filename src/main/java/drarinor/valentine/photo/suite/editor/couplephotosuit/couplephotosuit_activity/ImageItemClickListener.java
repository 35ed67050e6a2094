package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;
import android.widget.AdapterView;

/**
 * The position indexes photoFrames and must be in range. The adapter is refreshed before the chosen
 * frame's drawable is shown.
 */
class ImageItemClickListener implements AdapterView.OnItemClickListener {
    final couplephotosuit_FirstActivity activity;

    ImageItemClickListener(couplephotosuit_FirstActivity couplephotosuit_firstactivity) {
        activity = couplephotosuit_firstactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.frameAdapter.notifyDataSetChanged();
        activity.frameImage.setImageResource(activity.photoFrames.get(position).getResId());
    }
}
