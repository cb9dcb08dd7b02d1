package com.bramerel.frame.crop.image;

/**
 * The picked color is kept in textBackgroundColor and painted as textInput's background. The
 * one-argument a does nothing.
 */
class BackgroundColorPickedListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {

	final CropPhotoPortActivity activity;

	BackgroundColorPickedListener(CropPhotoPortActivity croppphotoportactivity) {
		activity = croppphotoportactivity;
	}

	@Override
	public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int i1) {
		activity.textBackgroundColor = i1;
		activity.textInput.setBackgroundColor(i1);
	}
}
