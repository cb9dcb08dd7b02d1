/*
 * Click handler for the font tab of the text editor. It hides the keyboard, shows only the font
 * grid with the options row hidden, and fills that grid with a FontAdapter over the activity's
 * font paths.
 */
package com.bramerel.frame;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.bramerel.frame.crop.image.FontAdapter;

class GridTabClickListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	GridTabClickListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The font button alone takes the text_color background, and the five other tool buttons
		// are reset, so one tab looks selected.
		activity.keyboardTextImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textFontImage.setBackgroundResource(R.color.text_color);
		activity.textColorImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textBackgroundImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textAlignImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textSaveImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		MyPhotoFrameActivity.hideKeyboard(activity, activity.textInput);
		activity.textGrid1.setVisibility(View.VISIBLE);
		activity.textGrid2.setVisibility(View.GONE);
		activity.textGrid3.setVisibility(View.GONE);
		activity.textOptionsLayout.setVisibility(View.GONE);
		// A new adapter is built on each tap and replaces the one stored on the activity.
		activity.fontAdapter = new FontAdapter(activity, R.layout.grid_view2,
				activity.fontPaths, activity);
		activity.textGrid1.setAdapter(activity.fontAdapter);
	}
}
