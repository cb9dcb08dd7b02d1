package com.bramerel.frame.crop.image;

/**
 * The picked color is applied to textInput's text. The Cancel button changes nothing.
 */
class TextColorPickedListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {

	final CropPhotoPortActivity activity;

	TextColorPickedListener(CropPhotoPortActivity cropPhotoPortActivity) {
		activity = cropPhotoPortActivity;
	}

	@Override
	public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
		activity.textInput.setTextColor(color);
	}
}
