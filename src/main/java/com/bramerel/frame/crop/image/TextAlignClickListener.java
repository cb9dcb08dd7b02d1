package com.bramerel.frame.crop.image;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

/**
 * Each tap moves the text to the next alignment and highlights alignButton.
 */
class TextAlignClickListener implements View.OnClickListener {
	final CropPhotoPortActivity activity;

	TextAlignClickListener(CropPhotoPortActivity croppphotoportactivity) {
		activity = croppphotoportactivity;
	}

	@Override
	public void onClick(View view) {
		activity.keyboardButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.colorButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.bgButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.alignButton
				.setBackgroundResource(R.color.text_color);
		activity.saveButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		// fontIndex cycles 1 to 2 to 3 and back to 1. Gravity values 3, 5 and 17 are LEFT, RIGHT
		// and CENTER. Any other fontIndex value leaves the alignment and the icon unchanged.
		if (activity.fontIndex == 1) {
			activity.fontIndex = 2;
			activity.textInput.setGravity(3);
			activity.alignButton
					.setImageResource(R.drawable.btn_text_align_left);
		} else if (activity.fontIndex == 2) {
			activity.fontIndex = 3;
			activity.textInput.setGravity(5);
			activity.alignButton
					.setImageResource(R.drawable.btn_text_align_right);
		} else if (activity.fontIndex == 3) {
			activity.fontIndex = 1;
			activity.textInput.setGravity(17);
			activity.alignButton
					.setImageResource(R.drawable.btn_text_align_center);
		}
	}
}
