/*
 * Highlights keyboardButton, gives the other five buttons the plain background, and toggles the
 * soft keyboard through the system InputMethodManager: shown with SHOW_FORCED when hidden,
 * otherwise hidden under HIDE_IMPLICIT_ONLY.
 */
package com.bramerel.frame.crop.image;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class ToggleKeyboardClickListener implements View.OnClickListener {
	final CropPhotoPortActivity activity;

	ToggleKeyboardClickListener(CropPhotoPortActivity cropPhotoPortActivity) {
		activity = cropPhotoPortActivity;
	}

	@Override
	public void onClick(View view) {
		// Only the button backgrounds and the keyboard change; no grid visibility is touched, so
		// any open panel stays shown.
		activity.keyboardButton
				.setBackgroundResource(R.color.text_color);
		activity.textButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.colorButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.bgButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.alignButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.saveButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		((InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE))
				.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
