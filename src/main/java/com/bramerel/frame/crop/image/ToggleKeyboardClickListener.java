package com.bramerel.frame.crop.image;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

/**
 * Highlights keyboardButton and toggles the soft keyboard. Grid visibility is left as it was.
 */
class ToggleKeyboardClickListener implements View.OnClickListener {
	final CropPhotoPortActivity activity;

	ToggleKeyboardClickListener(CropPhotoPortActivity croppphotoportactivity) {
		activity = croppphotoportactivity;
	}

	/**
	 * Flags 2 and 1 are SHOW_FORCED and HIDE_IMPLICIT_ONLY. "input_method" is the
	 * INPUT_METHOD_SERVICE name.
	 */
	@Override
	public void onClick(View view) {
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
				.getSystemService("input_method"))
				.toggleSoftInput(2, 1);
	}
}
