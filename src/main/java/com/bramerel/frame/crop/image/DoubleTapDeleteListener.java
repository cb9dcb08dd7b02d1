/*
 * Turns a double tap on the landscape screen into a delete confirmation. The Yes and No buttons of
 * the resulting AlertDialog go to DeleteConfirmListener and DeleteCancelListener.
 */
package com.bramerel.frame.crop.image;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bramerel.frame.sticker.view.CropImageView;

class DoubleTapDeleteListener extends GestureDetector.SimpleOnGestureListener {
    final CropPhotoLandActivity activity;

    DoubleTapDeleteListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // When count is zero, no dialog appears, but the tap is still consumed.
        if (CropImageView.count > 0) {
            // The builder is stored on the activity field, replacing any earlier one.
            this.activity.deleteDialogBuilder = new android.app.AlertDialog.Builder(this.activity);
            this.activity.deleteDialogBuilder.setMessage("Are you sure want to Delete ?");
            this.activity.deleteDialogBuilder.setCancelable(true);
            this.activity.deleteDialogBuilder.setPositiveButton("Yes", new DeleteConfirmListener(this));
            this.activity.deleteDialogBuilder.setNegativeButton("No", new DeleteCancelListener(this));
            this.activity.deleteDialogBuilder.create().show();
        }
        // Returning true tells the GestureDetector that the double tap was handled.
        return true;
    }
}
