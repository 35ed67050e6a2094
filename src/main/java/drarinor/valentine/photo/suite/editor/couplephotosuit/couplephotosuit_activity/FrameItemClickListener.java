package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

/**
 * The position indexes thumb, not photoFrames. FIT_XY stretches the drawable to fill the
 * view without keeping its aspect ratio.
 */
class FrameItemClickListener implements AdapterView.OnItemClickListener {
    final couplephotosuit_FirstActivity activity;

    FrameItemClickListener(couplephotosuit_FirstActivity couplephotosuit_firstactivity) {
        activity = couplephotosuit_firstactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int resId = activity.thumb.get(position).getResId();
        activity.extraImage.setImageDrawable(activity.getResources().getDrawable(resId));
        activity.extraImage.setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
