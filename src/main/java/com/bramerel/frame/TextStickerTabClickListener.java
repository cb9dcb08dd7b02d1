/*
 * Click handler for the text colour tab, following the same steps as the font and background tabs:
 * it highlights textColorImage, resets the other five tool buttons and hides the keyboard before
 * switching grids.
 */
package com.bramerel.frame;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.StickerResources;
import com.bramerel.frame.crop.image.StickerColorAdapter;

/**
 * Shows StickerColorAdapter over StickerResources.swatchColors in textGrid2 and hides the other grids
 * and textOptionsLayout.
 */
class TextStickerTabClickListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	TextStickerTabClickListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.keyboardTextImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textFontImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textColorImage.setBackgroundResource(R.color.text_color);
		activity.textBackgroundImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textAlignImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textSaveImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		// The keyboard is hidden through the activity's static helper with textInput, as in the
		// other tabs.
		MyPhotoFrameActivity.hideKeyboard(activity, activity.textInput);
		activity.textGrid1.setVisibility(View.GONE);
		activity.textGrid2.setVisibility(View.VISIBLE);
		activity.textGrid3.setVisibility(View.GONE);
		activity.textOptionsLayout.setVisibility(View.GONE);
		// The adapter is rebuilt on each tap over the same swatchColors array the background tab
		// uses, but as a StickerColorAdapter stored in colorAdapter.
		activity.colorAdapter = new StickerColorAdapter(activity, R.layout.sticker_view,
				StickerResources.swatchColors, activity);
		activity.textGrid2.setAdapter(activity.colorAdapter);
	}
}
