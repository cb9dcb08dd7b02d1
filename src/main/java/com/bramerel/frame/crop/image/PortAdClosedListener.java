/*
 * When the interstitial ad is closed, asks the portrait activity to load another one through
 * loadInterstitialAd.
 */
package com.bramerel.frame.crop.image;

import com.google.android.gms.ads.AdListener;

class PortAdClosedListener extends AdListener {
    final CropPhotoPortActivity activity;

    PortAdClosedListener(CropPhotoPortActivity cropPhotoPortActivity) {
        this.activity = cropPhotoPortActivity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitialAd();
    }
}
