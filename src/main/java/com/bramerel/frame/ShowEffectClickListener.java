/*
 * Click handler that swaps the shape strip for the effects panel, builds two effect loaders on the
 * activity and then applies the effects.
 */
package com.bramerel.frame;

import android.view.View;

import com.bramerel.frame.effect.EffectImageLoader;

class ShowEffectClickListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	ShowEffectClickListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shapeScroll.setVisibility(View.GONE);
		activity.effectsView.setVisibility(View.VISIBLE);
		try {
			// The first loader gets the full screen size and the second a fixed 100 by 100, and
			// both are rebuilt on every tap.
			activity.effectLoader = new EffectImageLoader(
					activity.getApplicationContext(), 0, activity.screenSize.x,
					activity.screenSize.y);

			activity.thumbnailLoader = new EffectImageLoader(
					activity.getApplicationContext(), 0, 100, 100);
			// If anything here throws, the shape strip comes back.
			activity.applyEffects();
		} catch (Exception e) {
			e.printStackTrace();
			activity.effectsView.setVisibility(View.GONE);
			activity.shapeScroll.setVisibility(View.VISIBLE);
		}
	}
}
