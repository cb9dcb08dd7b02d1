/*
 * Defers a view update: the constructor captures an ImageView, a drawable resource id and an
 * enabled flag, and run() later applies both to that same view.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.widget.ImageView;

class DelayedBackgroundUpdater implements Runnable {
    final ErasorActivity activity;
    final int backgroundRes;
    final boolean enabled;
    final ImageView imageView;

    DelayedBackgroundUpdater(ErasorActivity erasorActivity, ImageView imageView, int resId, boolean enabled) {
        this.activity = erasorActivity;
        this.imageView = imageView;
        this.backgroundRes = resId;
        this.enabled = enabled;
    }

    @Override
    public void run() {
        // Android views may only be changed on the UI thread, so this Runnable has to run there;
        // the background is set before the enabled state.
        this.imageView.setBackgroundResource(this.backgroundRes);
        this.imageView.setEnabled(this.enabled);
    }
}
