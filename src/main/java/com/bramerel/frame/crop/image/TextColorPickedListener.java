package com.bramerel.frame.crop.image;

/**
 * The two-argument a applies the picked color to textInput's text. The one-argument a does
 * nothing.
 */
class TextColorPickedListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {

	final CropPhotoPortActivity activity;

	TextColorPickedListener(CropPhotoPortActivity croppphotoportactivity) {
		activity = croppphotoportactivity;
	}

	@Override
	public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int i1) {
		activity.textInput.setTextColor(i1);
	}
}
