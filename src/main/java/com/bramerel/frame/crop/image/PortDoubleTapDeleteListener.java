/*
 * Turns a double tap, detected through a GestureDetector, into a Yes/No delete prompt in the
 * portrait editor. The builder lives in the activity's deleteDialogBuilder field and is rebuilt on
 * every tap that qualifies. Both button listeners are built with this listener, which carries the
 * activity.
 */
package com.bramerel.frame.crop.image;

import android.view.MotionEvent;

import com.bramerel.frame.sticker.view.CropImageView;

/**
 * A double tap asks for confirmation before the selected item in cropView is deleted.
 */
class PortDoubleTapDeleteListener extends android.view.GestureDetector.SimpleOnGestureListener {
	final CropPhotoPortActivity activity;
	PortDoubleTapDeleteListener(CropPhotoPortActivity cropPhotoPortActivity) {
		activity = cropPhotoPortActivity;
	}

	@Override
	public boolean onDoubleTap(MotionEvent motionevent) {
        // The prompt only appears while CropImageView.count is above zero. The tap is consumed
        // either way.
        if(CropImageView.count > 0) {
            activity.deleteDialogBuilder = new android.app.AlertDialog.Builder(activity);
            activity.deleteDialogBuilder.setMessage("Are you sure want to Delete ?");
            // Because the dialog is cancelable, the back key closes the prompt without running
            // either button's listener.
            activity.deleteDialogBuilder.setCancelable(true);
            activity.deleteDialogBuilder.setPositiveButton("Yes", new ConfirmDeleteClickListener(this));
            activity.deleteDialogBuilder.setNegativeButton("No", new CancelDeleteClickListener(this));
            activity.deleteDialogBuilder.create().show();
        }
		return true;
	}
}
