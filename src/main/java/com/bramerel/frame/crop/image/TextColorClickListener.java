/*
 * Opens the text colour tab of the landscape text editor. It highlights colorButton, closes the
 * keyboard, shows colorGrid and hides fontGrid, styleOptionGrid and textOptionsLayout. Each click
 * builds a fresh StickerColorAdapter over StickerResources.swatchColors and stores it in
 * textColorAdapter.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.StickerResources;

/**
 * Switches to the text colour tab: the swatches in colorGrid.
 */
class TextColorClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    TextColorClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        // Uses the same highlight scheme as the other tool listeners, here marking colorButton.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.textButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.colorButton.setBackgroundResource(R.color.text_color);
        this.activity.bgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.saveButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        CropPhotoLandActivity.hideKeyboard(this.activity, this.activity.textInput);
        // Only colorGrid of the three panels stays visible. textOptionsLayout is hidden here,
        // while TextBackgroundClickListener shows it.
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.VISIBLE);
        this.activity.styleOptionGrid.setVisibility(View.GONE);
        this.activity.textOptionsLayout.setVisibility(View.GONE);
        // It uses the same swatch list as the background tab but a different adapter class,
        // rebuilt on every click.
        this.activity.textColorAdapter = new StickerColorAdapter(this.activity, R.layout.sticker_view, StickerResources.swatchColors, this.activity);
        this.activity.colorGrid.setAdapter(this.activity.textColorAdapter);
    }
}
