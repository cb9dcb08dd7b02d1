/*
 * Empties blenderFrame3 of every layer group and clears previewImage, so delete and feather find
 * no layer.
 */
package com.bramerel.frame.blender;

import android.view.View;

/**
 * Removes every layer; the background stays.
 */
class ResetClickListener implements View.OnClickListener {
	final PhotoBlenderActivity activity;

	ResetClickListener(PhotoBlenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.blenderFrame3.removeAllViews();
		PhotoBlenderActivity.previewImage = null;
	}
}
