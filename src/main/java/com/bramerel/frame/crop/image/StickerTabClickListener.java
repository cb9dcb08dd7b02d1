package com.bramerel.frame.crop.image;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.StickerResources;

/**
 * Switches the editor to the background tab. bgButton gets the highlight color and every other button
 * gets the plain background.
 */
class StickerTabClickListener implements View.OnClickListener {
    final CropPhotoPortActivity activity;

    StickerTabClickListener(CropPhotoPortActivity cropPhotoPortActivity) {
        activity = cropPhotoPortActivity;
    }

    @Override
    public void onClick(View view){
        activity.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.textButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.bgButton.setBackgroundResource(R.color.text_color);
        activity.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        activity.saveButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        CropPhotoPortActivity.hideKeyboard(activity, activity.textInput);
        // Only textStyleGrid and colorPickerLayout stay shown.
        activity.fontGrid.setVisibility(View.GONE);
        activity.textColorGrid.setVisibility(View.GONE);
        activity.textStyleGrid.setVisibility(View.VISIBLE);
        activity.colorPickerLayout.setVisibility(View.VISIBLE);
        // Every tap builds a new adapter, which replaces the previous backgroundAdapter.
        activity.backgroundAdapter = new StickerAdapter(activity, R.layout.sticker_view, StickerResources.swatchColors, activity);
        activity.textStyleGrid.setAdapter(activity.backgroundAdapter);
    }
}
