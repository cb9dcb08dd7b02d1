/*
 * setAdUnitId ignores its id; the stored listener is never called.
 */
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad: no ad ever loads, so isLoaded stays false and
 * show does nothing.
 */
public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
