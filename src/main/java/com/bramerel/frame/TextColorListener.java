/*
 * Color picker callback: OK sets textInput's text color to the chosen value but, unlike the
 * background picker, stores it in no field; cancel does nothing.
 */
package com.bramerel.frame;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	final MyPhotoFrameActivity activity;

	TextColorListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		this.activity.textInput.setTextColor(color);
	}
}
