/*
 * Recolours the portrait text field's background on every progress change, including changes made
 * from code. The seek bar value becomes the alpha over the stored textBackgroundColor.
 */
package com.bramerel.frame.crop.image;

import android.graphics.Color;
import android.widget.SeekBar;

class TextAlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final CropPhotoPortActivity activity;

    TextAlphaSeekBarListener(CropPhotoPortActivity cropPhotoPortActivity) {
        this.activity = cropPhotoPortActivity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Color.argb takes alpha from 0 to 255, so progress 128 over red gives roughly
        // half-transparent red. The stored colour's own alpha is replaced.
        this.activity.textInput.setBackgroundColor(Color.argb(progress, Color.red(this.activity.textBackgroundColor), Color.green(this.activity.textBackgroundColor), Color.blue(this.activity.textBackgroundColor)));
    }
}
