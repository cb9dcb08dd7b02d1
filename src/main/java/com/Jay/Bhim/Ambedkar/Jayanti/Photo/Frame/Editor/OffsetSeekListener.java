/*
 * Turns bar progress into a signed brush offset by subtracting 300, so 450 gives 150 and 100 gives
 * -200, then redraws the erase view. One instance can serve several bars because it never checks
 * which bar moved.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.widget.SeekBar;

/**
 * Sets the brush offset from any of the three offset bars: progress 300 is no offset.
 */
class OffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    final ErasorActivity activity;

    OffsetSeekListener(ErasorActivity erasorActivity) {
        this.activity = erasorActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.eraseView.setOffset(progress - 300);
        this.activity.eraseView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
