/*
 * Starts the system camera with a fixed output file on external storage and keeps its Uri in
 * activity.backgroundUri for the result of request 4.
 */
package com.bramerel.frame.blender;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;

/**
 * Takes a background photo with the camera into a file whose Uri is kept in backgroundUri;
 * the result is request 4.
 */
class CameraClickListener implements View.OnClickListener {
	final PhotoBlenderActivity activity;

	CameraClickListener(PhotoBlenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The file name never changes, so each capture overwrites the one before.
		activity.backgroundUri = Uri.fromFile(new File(
				Environment.getExternalStorageDirectory(), "camera_image.jpg"));
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, activity.backgroundUri);
		activity.startActivityForResult(intent, 4);
	}
}
