/*
 * Passes the hardness seek bar's value to the erase screen's mask view, and treats user and
 * programmatic changes alike.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.widget.SeekBar;

class HardnessSeekListener implements SeekBar.OnSeekBarChangeListener {
    final couplephotosuit_ActivityEraseVCPS activity;

    HardnessSeekListener(couplephotosuit_ActivityEraseVCPS activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // 100 keeps the brush edge hard; lower values soften it.
        this.activity.maskView.setHardness(progress);
    }

    /**
     * Touch start and stop need no handling because each progress change is applied at once.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
