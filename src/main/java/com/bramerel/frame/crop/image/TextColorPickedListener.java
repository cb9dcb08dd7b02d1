package com.bramerel.frame.crop.image;

/**
 * The two-argument a applies the picked color to textInput's text. The one-argument a does
 * nothing.
 */
class TextColorPickedListener implements yuku.ambilwarna.i {

	final CropPhotoPortActivity activity;

	TextColorPickedListener(CropPhotoPortActivity croppphotoportactivity) {
		activity = croppphotoportactivity;
	}

	@Override
	public void a(yuku.ambilwarna.a dialog) {
	}

	@Override
	public void a(yuku.ambilwarna.a dialog, int i1) {
		activity.textInput.setTextColor(i1);
	}
}
