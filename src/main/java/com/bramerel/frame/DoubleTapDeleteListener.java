/*
 * Gesture callback that, on a double tap, builds and shows a Yes/No delete confirmation, but only
 * while CropImageView.count is above zero. Yes goes to DeleteConfirmListener and No to
 * DeleteCancelListener, and the builder is kept on the activity.
 */
package com.bramerel.frame;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bramerel.frame.sticker.view.CropImageView;

class DoubleTapDeleteListener extends GestureDetector.SimpleOnGestureListener { 
	final MyPhotoFrameActivity activity;

	DoubleTapDeleteListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		if (CropImageView.count > 0) {
			activity.deleteDialogBuilder = new android.app.AlertDialog.Builder(activity);
			activity.deleteDialogBuilder.setMessage("Are you sure want to Delete ?");
			activity.deleteDialogBuilder.setCancelable(true);
			activity.deleteDialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this));
			activity.deleteDialogBuilder.setNegativeButton("No", new DeleteCancelListener(this));
			activity.deleteDialogBuilder.create().show();
		}
		// Returning true marks every double tap as handled, even when no dialog was shown.
		return true;
	}
}
