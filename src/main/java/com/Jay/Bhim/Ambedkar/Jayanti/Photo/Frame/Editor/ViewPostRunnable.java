/*
 * Posted to run after layout. It calls the activity's loadImage with a null argument at a point
 * where the view's measured size is known.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

/**
 * Loads the photo once relEraseView2 has been laid out and so has its size.
 */
class ViewPostRunnable implements Runnable {
    final ErasorActivity activity;

    ViewPostRunnable(ErasorActivity erasorActivity) {
        this.activity = erasorActivity;
    }

    @Override
    public void run() {
        this.activity.loadImage(null);
    }
}
