/*
 * loadAd, pause, resume and destroy are empty, unlike the real banner.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ad service's banner view: an empty view that layouts can hold. No ad service
 * is rebuilt here, so no ad ever shows.
 */
public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
