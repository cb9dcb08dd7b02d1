/*
 * Click handler that moves from this screen to ChooseOptionActivity. It starts that activity and
 * then finishes the current one, so pressing back does not return to this activity.
 */
package com.bramerel.frame;

import android.content.Intent;
import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.ChooseOptionActivity;

class OpenChooseOptionListener implements View.OnClickListener {

	final MyPhotoFrameActivity activity;

	OpenChooseOptionListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.activity, ChooseOptionActivity.class);
		// Activities above an existing ChooseOptionActivity are cleared, and this one finishes anyway.
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		this.activity.startActivity(intent);
		this.activity.finish();
	}
}
