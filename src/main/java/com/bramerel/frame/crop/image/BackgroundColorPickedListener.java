package com.bramerel.frame.crop.image;

/**
 * The picked color is kept in textBackgroundColor and painted as textInput's background. The
 * one-argument a does nothing.
 */
class BackgroundColorPickedListener implements yuku.ambilwarna.i {

	final CropPhotoPortActivity activity;

	BackgroundColorPickedListener(CropPhotoPortActivity croppphotoportactivity) {
		activity = croppphotoportactivity;
	}

	@Override
	public void a(yuku.ambilwarna.a dialog) {
	}

	@Override
	public void a(yuku.ambilwarna.a dialog, int i1) {
		activity.textBackgroundColor = i1;
		activity.textInput.setBackgroundColor(i1);
	}
}
