/*
 * Click handler that finishes text entry. Empty input only shows a toast. Otherwise the input is
 * locked, the save button highlighted and the keyboard hidden. The input is then captured as a
 * bitmap and added as a sticker at the screen centre before the dialog closes.
 */
package com.bramerel.frame;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.bramerel.frame.saved.PhotoApplication;

class TextDoneClickListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	TextDoneClickListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		if (activity.textInput.getText().toString().length() == 0) {
			Toast.makeText(activity, "Please Add Text", Toast.LENGTH_SHORT).show();
		} else {
			// Focus is removed before the view is captured, so the input can no longer be edited
			// once its image is taken.
			activity.textInput.setFocusableInTouchMode(false);
			activity.textInput.setFocusable(false);
			activity.textInput.clearFocus();
			activity.keyboardTextImage.setBackgroundResource(R.drawable.btn_text_dummy2);
			activity.textFontImage.setBackgroundResource(R.drawable.btn_text_dummy2);
			activity.textColorImage.setBackgroundResource(R.drawable.btn_text_dummy2);
			activity.textBackgroundImage.setBackgroundResource(R.drawable.btn_text_dummy2);
			activity.textAlignImage.setBackgroundResource(R.drawable.btn_text_dummy2);
			activity.textSaveImage.setBackgroundResource(R.color.text_color);
			MyPhotoFrameActivity.hideKeyboard(activity, activity.textInput);
			BitmapDrawable drawableText = new BitmapDrawable(activity.getResources(),
					MyPhotoFrameActivity.captureView(activity.textInput));
			// The sticker is placed at half of PhotoApplication's screen size; for example, 1080
			// by 1920 gives 540, 960.
			activity.stickerCanvas.addSticker(activity.getApplicationContext(), drawableText,
					PhotoApplication.screenWidth / 2, PhotoApplication.screenHeight / 2);
			activity.textDialog.dismiss();
		}
	}
}
