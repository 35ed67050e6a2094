/*
 * Passes the spread seek bar's value to the erase screen's mask view as the brush size, for user
 * and programmatic changes alike.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.widget.SeekBar;

class SpreadSeekListener implements SeekBar.OnSeekBarChangeListener {
    final couplephotosuit_ActivityEraseVCPS activity;

    SpreadSeekListener(couplephotosuit_ActivityEraseVCPS activity) {
        this.activity = activity;
    }

    /**
     * Progress 25 gives a 50-pixel brush, and progress 0 gives a zero-width one.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The brush is twice the progress wide, in view pixels.
        this.activity.maskView.setBrushSize(progress * 2);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
