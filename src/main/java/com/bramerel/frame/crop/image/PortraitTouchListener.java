/*
 * Forwards every touch on its view to the portrait activity's gestureDetector and returns that
 * detector's result. A touch therefore counts as consumed only when the detector reports it
 * handled.
 */
package com.bramerel.frame.crop.image;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class PortraitTouchListener implements View.OnTouchListener {
    final CropPhotoPortActivity activity;

    PortraitTouchListener(CropPhotoPortActivity cropPhotoPortActivity) {
        this.activity = cropPhotoPortActivity;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouch(View v, MotionEvent event) {
        return this.activity.gestureDetector.onTouchEvent(event);
    }
}
