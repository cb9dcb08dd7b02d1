package com.bramerel.frame;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.bramerel.frame.sticker.view.CropImageView;

class DoubleTapDeleteListener extends GestureDetector.SimpleOnGestureListener { 
	final MyPhotoFrameActivity activity;

	DoubleTapDeleteListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onDoubleTap(MotionEvent event) {
		// The prompt appears only while at least one sticker exists.
		if (CropImageView.count > 0) {
			activity.toolbar = new android.support.v7.a.af(activity);
			activity.toolbar.b("Are you sure want to Delete ?");
			activity.toolbar.a(true);
			activity.toolbar.a("Yes", new DeleteConfirmListener(this));
			activity.toolbar.b("No", new DeleteCancelListener(this));
			activity.toolbar.b().show();
		}
		// The double tap is consumed even when no prompt is shown.
		return true;
	}
}
