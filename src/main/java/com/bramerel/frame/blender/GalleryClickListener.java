/*
 * The same gallery pick as for a layer, but with request code 3, so the chosen image is treated as
 * a background.
 */
package com.bramerel.frame.blender;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Picks a background photo from the gallery; the result is request 3.
 */
class GalleryClickListener implements View.OnClickListener {
	final PhotoBlenderActivity activity;

	GalleryClickListener(PhotoBlenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.startActivityForResult(new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 3);
	}
}
