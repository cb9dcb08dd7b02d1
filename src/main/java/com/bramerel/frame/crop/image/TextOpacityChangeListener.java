/*
 * Applies the seek bar's value to textInput's background on every change. fromUser is ignored, so
 * a programmatic setProgress applies too. The drag start and stop callbacks do nothing.
 */
package com.bramerel.frame.crop.image;

import android.graphics.Color;
import android.widget.SeekBar;

class TextOpacityChangeListener implements SeekBar.OnSeekBarChangeListener {
    final CropPhotoLandActivity activity;

    TextOpacityChangeListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * With opaque red in textBackgroundColor, progress 128 gives red at about half opacity.
     * textBackgroundColor itself never changes here.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // progress is the alpha of the background colour; its RGB part stays.
        this.activity.textInput.setBackgroundColor(Color.argb(progress, Color.red(this.activity.textBackgroundColor), Color.green(this.activity.textBackgroundColor), Color.blue(this.activity.textBackgroundColor)));
    }
}
