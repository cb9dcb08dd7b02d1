package com.bramerel.frame.crop.image;

/**
 * The picked color is kept in textBackgroundColor and painted as textInput's background. The
 * Cancel button changes nothing.
 */
class BackgroundColorPickedListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {

	final CropPhotoPortActivity activity;

	BackgroundColorPickedListener(CropPhotoPortActivity cropPhotoPortActivity) {
		activity = cropPhotoPortActivity;
	}

	@Override
	public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
		activity.textBackgroundColor = color;
		activity.textInput.setBackgroundColor(color);
	}
}
