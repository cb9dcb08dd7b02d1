/*
 * On click, captures mainNewLayout as a bitmap and, when that capture is not null, adds a second
 * capture as a sticker centred on the screen, then dismisses shapeDialog and asks for garbage
 * collection.
 */
package com.bramerel.frame;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.bramerel.frame.saved.PhotoApplication;

class ApplyImageListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	ApplyImageListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		PhotoApplication.bitmap = MyPhotoFrameActivity.captureView(this.activity.mainNewLayout);
		if (PhotoApplication.bitmap != null) {
			// The centre is half the screen size, so 1080 by 1920 gives 540, 960.
			this.activity.stickerCanvas.addSticker(this.activity.getApplicationContext(), new BitmapDrawable(MyPhotoFrameActivity.captureView(this.activity.mainNewLayout)), PhotoApplication.screenWidth / 2,
					PhotoApplication.screenHeight / 2);
			this.activity.shapeDialog.dismiss();
			System.gc();
		}
	}
}
