/*
 * Seek bar handler on the erase screen that turns the progress into the mask view's offset and
 * redraws it.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.widget.SeekBar;

class SizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    final couplephotosuit_ActivityEraseVCPS activity;

    SizeSeekListener(couplephotosuit_ActivityEraseVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The offset is centred on 300: progress 300 gives 0, progress 0 gives -300 and progress
        // 450 gives 150.
        this.activity.maskView.setOffset(progress - 300);
        // Without invalidate the mask view would keep drawing the old offset until something else
        // redraws it.
        this.activity.maskView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
