/*
 * Ends the menu's slide-in by hiding mainButtonLayout2. HideAnimationListener shows that button
 * again after the slide-out, so the button that opens the menu is visible only while the menu is
 * away.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the button that opens the tools menu once the menu has slid in.
 */
class ShowAnimationListener implements Animation.AnimationListener {
    final ErasorActivity activity;

    ShowAnimationListener(ErasorActivity erasorActivity) {
        this.activity = erasorActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.activity.mainButtonLayout2.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
