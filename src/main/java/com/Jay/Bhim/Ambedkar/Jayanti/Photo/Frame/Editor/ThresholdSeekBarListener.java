/*
 * Passes the seek bar's position to the activity's eraseView as a threshold, but only once the
 * user lets go of the bar.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.widget.SeekBar;

class ThresholdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final ErasorActivity activity;

    ThresholdSeekBarListener(ErasorActivity erasorActivity) {
        this.activity = erasorActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // The threshold is offset by 10, so progress 0 gives 10 and progress 40 gives 50.
        this.activity.eraseView.setThreshold(seekBar.getProgress() + 10);
    }
}
