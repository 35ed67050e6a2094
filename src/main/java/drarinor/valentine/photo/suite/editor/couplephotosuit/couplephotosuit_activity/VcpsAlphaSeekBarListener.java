/*
 * Links a seek bar to overlayView's alpha, passing the raw progress value straight through on
 * every change, whether the user made it or code did; the touch-tracking callbacks do nothing.
 */
package drarinor.valentine.photo.suite.editor.couplephotosuit.couplephotosuit_activity;

import android.widget.SeekBar;

class VcpsAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final couplephotosuit_ActivityEditVCPS activity;

    VcpsAlphaSeekBarListener(couplephotosuit_ActivityEditVCPS listener) {
        activity = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.overlayView.setAlpha(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
};
