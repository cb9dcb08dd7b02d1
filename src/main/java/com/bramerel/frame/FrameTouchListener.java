/*
 * Touch handler that passes each touch event on its view to the activity's shared gesture
 * detector, and reports whether the detector consumed it.
 */
package com.bramerel.frame;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class FrameTouchListener implements View.OnTouchListener {
    final MyPhotoFrameActivity activity;

    FrameTouchListener(MyPhotoFrameActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return activity.gestureDetector.onTouchEvent(event);
    }
}
