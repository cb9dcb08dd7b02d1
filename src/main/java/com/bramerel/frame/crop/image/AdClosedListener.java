/*
 * When the interstitial ad is closed, asks the landscape crop activity to load the next
 * interstitial ad.
 */
package com.bramerel.frame.crop.image;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {
    final CropPhotoLandActivity activity;

    AdClosedListener(CropPhotoLandActivity cropPhotoLandActivity) {
        activity = cropPhotoLandActivity;
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
    }
}
