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
        // The confirm dialog appears only while CropImageView.count is above zero. The method
        // returns true either way, so the double tap is always consumed.
        if (CropImageView.count > 0) {
            this.activity.appCompatRef = new android.support.v7.a.af(this.activity);
            this.activity.appCompatRef.b("Are you sure want to Delete ?");
            this.activity.appCompatRef.a(true);
            this.activity.appCompatRef.a("Yes", new DeleteConfirmListener(this));
            this.activity.appCompatRef.b("No", new DeleteCancelListener(this));
            this.activity.appCompatRef.b().show();
        }
        return true;
    }
}
