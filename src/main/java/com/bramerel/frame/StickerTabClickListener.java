/*
 * Click handler for the text background tab. It marks textBackgroundImage as selected, resets the
 * other tool buttons, hides the keyboard and fills textGrid3 with a StickerAdapter over
 * StickerResources.swatchColors. Unlike the font and colour tabs, it leaves textOptionsLayout
 * visible beside its grid.
 */
package com.bramerel.frame;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.StickerResources;
import com.bramerel.frame.crop.image.StickerAdapter;

/**
 * Opens the background colour grid (textGrid3) together with textOptionsLayout.
 */
class StickerTabClickListener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	StickerTabClickListener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only textBackgroundImage gets the text_color background and the rest get
		// btn_text_dummy2, the same pattern the other tab listeners follow.
		activity.keyboardTextImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textFontImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textColorImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textBackgroundImage.setBackgroundResource(R.color.text_color);
		activity.textAlignImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textSaveImage.setBackgroundResource(R.drawable.btn_text_dummy2);
		MyPhotoFrameActivity.hideKeyboard(activity, activity.textInput);
		// textGrid1 and textGrid2 are hidden so only the background grid shows.
		activity.textGrid1.setVisibility(View.GONE);
		activity.textGrid2.setVisibility(View.GONE);
		activity.textGrid3.setVisibility(View.VISIBLE);
		activity.textOptionsLayout.setVisibility(View.VISIBLE);
		// A new adapter is built on every tap, so the grid restarts from the first swatch.
		activity.backgroundAdapter = new StickerAdapter(activity, R.layout.sticker_view,
				StickerResources.swatchColors, activity);
		activity.textGrid3.setAdapter(activity.backgroundAdapter);
	}
}
