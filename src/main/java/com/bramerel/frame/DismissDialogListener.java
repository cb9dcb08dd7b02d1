/*
 * Click handler that dismisses the activity's shapeDialog and does not use the clicked view.
 */
package com.bramerel.frame;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	DismissDialogListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.shapeDialog.dismiss();
	}
}
