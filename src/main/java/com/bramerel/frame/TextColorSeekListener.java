/*
 * Seek bar listener that uses the bar's progress as the alpha of the text input background,
 * keeping the red, green and blue of textBackgroundColor.
 */
package com.bramerel.frame;

import android.graphics.Color;
import android.widget.SeekBar;

class TextColorSeekListener implements SeekBar.OnSeekBarChangeListener {
	final MyPhotoFrameActivity activity;

	TextColorSeekListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only progress changes matter, so the start and stop callbacks do nothing.
	 */
	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Example: progress 128 gives a roughly half-transparent background, and progress 0 makes
		// it fully clear.
		activity.textInput.setBackgroundColor(Color.argb(progress, Color
				.red(activity.textBackgroundColor), Color.green(activity.textBackgroundColor), Color
				.blue(activity.textBackgroundColor)));
	}
}
