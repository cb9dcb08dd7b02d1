/*
 * Passes every touch on the view it is attached to into the landscape activity's gestureDetector.
 * The gestures that detector handles are therefore recognised on that view.
 */
package com.bramerel.frame.crop.image;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PhotoTouchListener implements View.OnTouchListener {
    final CropPhotoLandActivity activity;

    PhotoTouchListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        // Returns the detector's verdict, so the touches it leaves go on to photoView itself.
        return this.activity.gestureDetector.onTouchEvent(event);
    }
}
