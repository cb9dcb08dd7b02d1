/*
 * Click handler for the keyboard tab of the text editor. It marks the keyboard button as selected,
 * resets the other five tool buttons and toggles the soft keyboard.
 */
package com.bramerel.frame;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class KeyboardToggleClickListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	KeyboardToggleClickListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardTextImage.setBackgroundResource(R.color.text_color);
		activity.textFontImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textColorImage
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textBackgroundImage
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textAlignImage
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textSaveImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		// toggleSoftInput flips the keyboard between shown and hidden rather than setting one
		// state, so repeated taps alternate, and SHOW_FORCED is used on the show side.
		InputMethodManager imgr = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imgr.toggleSoftInput(InputMethodManager.SHOW_FORCED,
				InputMethodManager.HIDE_IMPLICIT_ONLY);
	}
}
