/*
 * Toggles the background choices and always hides the slider panel, as AdjustClickListener does
 * the other way round, so only one of the two is open.
 */
package com.bramerel.frame.blender;

import android.view.View;

/**
 * Shows or hides the background choices: textures, a colour, the gallery and the camera.
 */
class TextureClickListener implements View.OnClickListener {
	final PhotoBlenderActivity activity;

	TextureClickListener(PhotoBlenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PhotoBlenderActivity.seekbarLayout.setVisibility(View.GONE);
		PhotoBlenderActivity.layoutTakeFromGallery.setVisibility(PhotoBlenderActivity.layoutTakeFromGallery
				.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}
}
