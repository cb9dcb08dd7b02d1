/*
 * Color picker callback: OK stores the chosen color in textBackgroundColor and paints textInput's
 * background with it, while cancel leaves both unchanged.
 */
package com.bramerel.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final MyPhotoFrameActivity activity;

	BackgroundColorListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		this.activity.textBackgroundColor = color;
		this.activity.textInput.setBackgroundColor(color);
	}
}
