/*
 * Highlights alignButton, gives the other five buttons the plain background, and moves the text
 * input to the next alignment in the cycle, setting its gravity and the matching button icon
 * together.
 */
package com.bramerel.frame.crop.image;

import android.view.Gravity;
import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class TextAlignClickListener implements View.OnClickListener {
	final CropPhotoPortActivity activity;

	TextAlignClickListener(CropPhotoPortActivity cropPhotoPortActivity) {
		activity = cropPhotoPortActivity;
	}

	@Override
	public void onClick(View view) {
		// Unlike the font and color tab handlers, this one neither hides the keyboard nor changes
		// which grid is visible.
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
		// alignment cycles 1 (center) to 2 (left) to 3 (right) and back to 1. Any other value
		// leaves the gravity and the icon unchanged.
		if (activity.alignment == 1) {
			// Each branch updates alignment, gravity and icon together so they stay in step; from
			// 1, one tap gives left and a second gives right.
			activity.alignment = 2;
			activity.textInput.setGravity(Gravity.LEFT);
			activity.alignButton
					.setImageResource(R.drawable.btn_text_align_left);
		} else if (activity.alignment == 2) {
			activity.alignment = 3;
			activity.textInput.setGravity(Gravity.RIGHT);
			activity.alignButton
					.setImageResource(R.drawable.btn_text_align_right);
		} else if (activity.alignment == 3) {
			activity.alignment = 1;
			activity.textInput.setGravity(Gravity.CENTER);
			activity.alignButton
					.setImageResource(R.drawable.btn_text_align_center);
		}
	}
}
