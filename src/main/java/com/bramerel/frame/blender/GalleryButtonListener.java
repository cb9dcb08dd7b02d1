/*
 * Starts a system image pick on external media with request code 1, which is how a layer pick is
 * told apart from a background pick.
 */
package com.bramerel.frame.blender;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a layer photo from the gallery; the result (request 1) goes on to FLipAct.
 */
class GalleryButtonListener implements View.OnClickListener {
	final PhotoBlenderActivity activity;

	GalleryButtonListener(PhotoBlenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 1);
	}
}
