/*
 * Snapshots the target layer and radius when built, runs activity.applyBlurMask in doInBackground,
 * and sets image and radius on that layer in onPostExecute on the UI thread.
 */
package com.bramerel.frame.blender;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * Feathers the bitmap with the current blur radius off the UI thread and shows the result in
 * the layer that was touched last when the task was made.
 */
class BlurTask extends AsyncTask<Void, Void, Bitmap> {
	final PhotoBlenderActivity activity;
	final Context context;
	final Bitmap bitmap;
	/**
	 * Read at construction, so a later touch on another layer does not redirect this result.
	 */
	private final ImageView layer = PhotoBlenderActivity.previewImage;
	private final int radius;

	BlurTask(PhotoBlenderActivity activity, Context context, Bitmap bitmap) {
		this.activity = activity;
		this.context = context;
		this.bitmap = bitmap;
		this.radius = activity.blurRadius;
	}

	@Override
	protected Bitmap doInBackground(Void... params) {
		return activity.applyBlurMask(bitmap, radius);
	}

	@Override
	protected void onPostExecute(Bitmap result) {
		layer.setImageBitmap(result);
		// Saved as text so a touch can put this radius back on the feather bar.
		layer.setContentDescription("" + radius);
	}
}
