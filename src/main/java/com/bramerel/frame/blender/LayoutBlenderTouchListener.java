/*
 * Listens on the work area: every first touch removes this listener, and only at step 4 does that
 * touch also finish the tutorial.
 */
package com.bramerel.frame.blender;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

/**
 * The tutorial's last step: a touch on the work area hides the last labels, enables every
 * control and stores step 5, which no step check matches, so they stay enabled.
 */
class LayoutBlenderTouchListener implements View.OnTouchListener {
	final BlenderOpacityListener listener;

	LayoutBlenderTouchListener(BlenderOpacityListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (PhotoBlenderActivity.prefs.getInt("tut", 9) == 4) {
			PhotoBlenderActivity.resetLabel.setVisibility(View.GONE);
			PhotoBlenderActivity.doneLabel.setVisibility(View.GONE);
			PhotoBlenderActivity.deleteLabel.setVisibility(View.GONE);
			PhotoBlenderActivity.textureButton.setEnabled(true);
			PhotoBlenderActivity.galleryButton1.setEnabled(true);
			PhotoBlenderActivity.adjustButton.setEnabled(true);
			PhotoBlenderActivity.resetButton.setEnabled(true);
			PhotoBlenderActivity.deleteButton.setEnabled(true);
			PhotoBlenderActivity.saveButton.setEnabled(true);
			SharedPreferences.Editor edit = PhotoBlenderActivity.prefs.edit();
			edit.putInt("tut", 5);
			edit.commit();
		}
		// Later touches then pass on, so this check runs at most once per listener set; returning
		// true consumes this touch.
		v.setOnTouchListener(null);
		return true;
	}
}
