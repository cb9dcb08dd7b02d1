/*
 * Click handler that opens PhotoPickerActivity for an image type and waits for its result under
 * request code 108, which is the code the activity's result handler receives.
 */
package com.bramerel.frame;

import android.content.Intent;
import android.view.View;

import com.bramerel.frame.gallery.PhotoPickerActivity;

class PickPhotoListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	PickPhotoListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(this.activity, PhotoPickerActivity.class);
		intent.setType("image/*");
		intent.putExtra("cropDialog", true);
		intent.putExtra("portLand", 2);
		this.activity.startActivityForResult(intent, 108);
	}
}
