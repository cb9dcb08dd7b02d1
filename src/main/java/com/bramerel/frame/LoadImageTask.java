/*
 * Loads the picked image off the UI thread. onPreExecute shows a new loading dialog,
 * doInBackground stores the bitmap from bitmapLoader in mainBitmap, and onPostExecute hides the
 * dialog and shows that bitmap in maskImage.
 */
package com.bramerel.frame;

import android.os.AsyncTask;

class LoadImageTask extends AsyncTask<Void, Void, Void> {
	final MyPhotoFrameActivity activity;

	LoadImageTask(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	protected Void loadImage(Void... params) {
		this.activity.mainBitmap = this.activity.bitmapLoader.loadBitmap(this.activity.pickedPath, "0");
		return null;
	}

	protected void finishLoading(Void result) {
		this.activity.loadingDialog.hide();
		// This runs on the UI thread after loading, so it may touch the view; a null mainBitmap
		// leaves maskImage with no image.
		this.activity.maskImage.setImageBitmap(this.activity.mainBitmap);
		this.activity.maskImage.invalidate();
	}

	@Override
	protected Void doInBackground(Void... params) {
		return loadImage(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		finishLoading(result);
	}

	@Override
	protected void onPreExecute() {
		// A new helper is made on each run and stored in loadingDialog, which finishLoading hides.
		this.activity.loadingDialog = new ProgressDialogHelper(this.activity);
		this.activity.loadingDialog.setMessage("Loading...");
		this.activity.loadingDialog.show();
	}
}
