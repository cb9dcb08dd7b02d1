/*
 * Removes the layer group touched last from blenderFrame3 and clears previewImage.
 */
package com.bramerel.frame.blender;

import android.view.View;

/**
 * Removes the layer touched last.
 */
class DeleteClickListener implements View.OnClickListener {
	final PhotoBlenderActivity activity;

	DeleteClickListener(PhotoBlenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (PhotoBlenderActivity.previewImage != null) {
			// The parent is the whole layer group, holding both copies.
			activity.blenderFrame3.removeView((View) PhotoBlenderActivity.previewImage.getParent());
			PhotoBlenderActivity.previewImage = null;
		}
	}
}
