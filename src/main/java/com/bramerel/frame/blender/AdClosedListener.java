/*
 * Keeps the activity it was built with so the ad library's close callback can call its loadAd.
 */
package com.bramerel.frame.blender;

import com.google.android.gms.ads.AdListener;

/**
 * Loads the next interstitial when one is closed.
 */
class AdClosedListener extends AdListener {
	final PhotoBlenderActivity activity;

	AdClosedListener(PhotoBlenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdClosed() {
		activity.loadAd();
	}
}
