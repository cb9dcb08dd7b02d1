/*
 * Click handler for the alignment tab. It marks the align button as selected, moves the text input
 * one step through a three-step gravity cycle and updates the button icon to match.
 */
package com.bramerel.frame;

import android.view.Gravity;
import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class TextAlignClickListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	TextAlignClickListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The align button is highlighted even when alignment holds a value outside the cycle.
		activity.keyboardTextImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textFontImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textColorImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textBackgroundImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textAlignImage.setBackgroundResource(R.color.text_color);
		activity.textSaveImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		// Any value of alignment other than 1, 2 or 3 leaves gravity and icon unchanged.
		if (activity.alignment == 1) {
			// Worked cycle: alignment 1 becomes 2 with left gravity, 2 becomes 3 with right, and 3
			// becomes 1 with centre, so three taps return to the start.
			activity.alignment = 2;
			activity.textInput.setGravity(Gravity.LEFT);
			activity.textAlignImage.setImageResource(R.drawable.btn_text_align_left);
		} else if (activity.alignment == 2) {
			activity.alignment = 3;
			activity.textInput.setGravity(Gravity.RIGHT);
			activity.textAlignImage.setImageResource(R.drawable.btn_text_align_right);
		} else if (activity.alignment == 3) {
			activity.alignment = 1;
			activity.textInput.setGravity(Gravity.CENTER);
			activity.textAlignImage.setImageResource(R.drawable.btn_text_align_center);
		}
	}
}
