package com.bramerel.frame.crop.image;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.StickerResources;

/**
 * Switches to the color tab. colorButton is highlighted and textColorGrid is the only grid made
 * visible.
 */
class BorderTabClickListener implements View.OnClickListener {
	final CropPhotoPortActivity activity;

	BorderTabClickListener(CropPhotoPortActivity cropPhotoPortActivity) {
		activity = cropPhotoPortActivity;
	}

	@Override
	public void onClick(View view) {
		activity.keyboardButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.textButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.colorButton
				.setBackgroundResource(R.color.text_color);
		activity.bgButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.alignButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		activity.saveButton
				.setBackgroundResource(R.drawable.btn_text_dummy2);
		CropPhotoPortActivity.hideKeyboard(activity, activity.textInput);
		activity.fontGrid.setVisibility(View.GONE);
		activity.textColorGrid.setVisibility(View.VISIBLE);
		activity.textStyleGrid.setVisibility(View.GONE);
		activity.colorPickerLayout.setVisibility(View.GONE);
		// Each swatchColors entry becomes a swatch color and a view id. Every tap replaces
		// textColorAdapter with a fresh adapter.
		activity.textColorAdapter = new StickerColorAdapter(activity, R.layout.sticker_view, StickerResources.swatchColors, activity);
		activity.textColorGrid.setAdapter(activity.textColorAdapter);
	}
}
