/*
 * Switches the text editor to the font tab: textButton gets the highlight color, the other five
 * buttons the plain background, the keyboard is hidden and fontGrid is the only panel left
 * visible.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class FontTabClickListener implements View.OnClickListener {
	final CropPhotoPortActivity activity;

	FontTabClickListener(CropPhotoPortActivity cropPhotoPortActivity) {
		activity = cropPhotoPortActivity;
	}

	@Override
	public void onClick(View view) {
		// All six button backgrounds are set so that only one tab looks selected, whichever tab
		// was active before.
		activity.keyboardButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textButton
				.setBackgroundResource(R.color.text_color);
		activity.colorButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.bgButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.alignButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.saveButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		CropPhotoPortActivity.hideKeyboard(activity, activity.textInput);
		// colorPickerLayout is hidden too, so nothing from the background tab stays on screen.
		activity.fontGrid.setVisibility(View.VISIBLE);
		activity.textColorGrid.setVisibility(View.GONE);
		activity.textStyleGrid.setVisibility(View.GONE);
		activity.colorPickerLayout.setVisibility(View.GONE);
		// Every tap builds a new FontAdapter over fontPaths and stores it in fontAdapter. Each
		// entry must name a font file in assets.
		activity.fontAdapter = new FontAdapter(activity, R.layout.grid_view2, activity.fontPaths, activity);
		activity.fontGrid.setAdapter(activity.fontAdapter);
	}
}
