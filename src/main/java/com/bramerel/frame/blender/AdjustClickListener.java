/*
 * Toggles the slider panel from the adjust button and moves the tutorial on, using the step stored
 * in prefs under "tut". The background choices are hidden first, so the two panels are not open at
 * once.
 */
package com.bramerel.frame.blender;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Shows or hides the opacity and feather bars. At tutorial step 2 it shows their labels and
 * stores step 3.
 */
class AdjustClickListener implements View.OnClickListener {
	final PhotoBlenderActivity activity;

	AdjustClickListener(PhotoBlenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		PhotoBlenderActivity.layoutTakeFromGallery.setVisibility(View.GONE);
		PhotoBlenderActivity.seekbarLayout.setVisibility(PhotoBlenderActivity.seekbarLayout
				.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
		// A missing "tut" reads as 9, which matches no step, so only the toggle happens; commit
		// writes step 3 before the click returns.
		if (PhotoBlenderActivity.prefs.getInt("tut", 9) == 2) {
			PhotoBlenderActivity.addImageLabel.setVisibility(View.GONE);
			PhotoBlenderActivity.mixerLabel.setVisibility(View.VISIBLE);
			PhotoBlenderActivity.touchLabel.setVisibility(View.VISIBLE);
			PhotoBlenderActivity.adjustLabel.setVisibility(View.VISIBLE);
			SharedPreferences.Editor edit = PhotoBlenderActivity.prefs.edit();
			edit.putInt("tut", 3);
			edit.commit();
		}
	}
}
