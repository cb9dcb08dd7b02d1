/*
 * Passes the bar's progress straight to the erase view as the radius in screen pixels, then
 * redraws so the brush outline follows the bar; the view divides the radius by its scale when it
 * draws.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.widget.SeekBar;

/**
 * Sets the brush radius to the bar's progress.
 */
class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ErasorActivity activity;

    RadiusSeekListener(ErasorActivity erasorActivity) {
        this.activity = erasorActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.eraseView.setRadius(progress);
        this.activity.eraseView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
