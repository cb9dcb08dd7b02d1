/*
 * Routes taps on the strip's thumbnail buttons into the strip's selection and its listener.
 */
package com.bramerel.frame.effect;

import android.view.View;

/**
 * A tap on a thumbnail button selects its index (the button's id) and tells the strip's listener.
 */
class ThumbnailClickListener implements View.OnClickListener {
    final ApplyEffects16 strip;

    ThumbnailClickListener(ApplyEffects16 strip) {
        this.strip = strip;
    }

    @Override
    public void onClick(View v) {
        // Set before the callback, so the listener already sees the new choice.
        strip.selectedIndex = v.getId();
        strip.lockedListener.onItemLocked(strip.selectedIndex);
    }
}
