/*
 * Click handler that hides the effects panel and shows the shape strip again, reversing what
 * ShowEffectClickListener shows.
 */
package com.bramerel.frame;

import android.view.View;

class HideEffectClickListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	HideEffectClickListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.shapeScroll.setVisibility(View.VISIBLE);
		activity.effectsView.setVisibility(View.GONE);
	}
}
