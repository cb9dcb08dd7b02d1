package com.bramerel.frame;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	ActionClickListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		// Every click goes to the activity's toggleFrameStrip; the clicked view is ignored.
		this.activity.toggleFrameStrip();
	}
}
