/*
 * Keeps per-gesture state: downX and downY anchor the drag, and startDistance and startScale
 * anchor the pinch. A second finger sets the pinch anchors, and lifting a finger hands the drag to
 * the one that stays. Consuming every event keeps the whole gesture with this view.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

/**
 * Pinch scales the touched view, one finger drags it. Touch points are in the view's own
 * coordinates, so a distance times the view's scale is the distance on screen.
 */
class ZoomTouchListener implements View.OnTouchListener {
    private float downX, downY, startDistance, startScale;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // Event coordinates are in the view's unscaled space, so multiplying by the scale
                // gives the distance on screen.
                startDistance = distance(event) * v.getScaleX();
                startScale = v.getScaleX();
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays takes over the drag.
                final int stays = event.getActionIndex() == 0 ? 1 : 0;
                downX = event.getX(stays);
                downY = event.getY(stays);
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() > 1) {
                    // For example, fingers 200 px apart on screen at the start and 300 px now take
                    // a scale of 1 to 1.5.
                    final float scale = startScale * distance(event) * v.getScaleX() / startDistance;
                    v.setScaleX(scale);
                    v.setScaleY(scale);
                } else {
                    // downX stays fixed because the view moves under the finger, which brings the
                    // touch point back to downX in view coordinates.
                    v.setTranslationX(v.getTranslationX() + (event.getX() - downX) * v.getScaleX());
                    v.setTranslationY(v.getTranslationY() + (event.getY() - downY) * v.getScaleY());
                }
                break;
            default:
                break;
        }
        return true;
    }

    private static float distance(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }
}
