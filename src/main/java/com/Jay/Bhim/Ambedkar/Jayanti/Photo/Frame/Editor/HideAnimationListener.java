/*
 * Ends the menu's slide-out. mainLayout is set to GONE only once the animation has finished,
 * because hiding it earlier would stop the animation from being seen. mainButtonLayout2 is then
 * shown so the menu can be reopened.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the tools menu once it has slid out and shows the button that opens it again.
 */
class HideAnimationListener implements Animation.AnimationListener {
    final ErasorActivity activity;

    HideAnimationListener(ErasorActivity erasorActivity) {
        this.activity = erasorActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.mainLayout.setVisibility(View.GONE);
        this.activity.mainButtonLayout2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
