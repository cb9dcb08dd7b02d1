/*
 * Opens the background tab of the landscape text editor. It highlights bgButton, closes the
 * keyboard, shows styleOptionGrid with textOptionsLayout and hides the font and colour grids. Each
 * click builds a fresh StickerAdapter over StickerResources.swatchColors and stores it in
 * backgroundAdapter.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.StickerResources;

/**
 * Switches to the background tab: the swatches in styleOptionGrid and the opacity bar.
 */
class TextBackgroundClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    TextBackgroundClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        // Uses the same highlight scheme as the other tool listeners, here marking bgButton.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.textButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.bgButton.setBackgroundResource(R.color.text_color);
        this.activity.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.saveButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        CropPhotoLandActivity.hideKeyboard(this.activity, this.activity.textInput);
        // fontGrid, colorGrid and styleOptionGrid share one panel area, and only one of them is
        // left visible. textOptionsLayout is shown here, while TextColorClickListener hides it.
        this.activity.fontGrid.setVisibility(View.GONE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.styleOptionGrid.setVisibility(View.VISIBLE);
        this.activity.textOptionsLayout.setVisibility(View.VISIBLE);
        // A new adapter is made on every click, so the previous one is replaced rather than
        // reused.
        this.activity.backgroundAdapter = new StickerAdapter(this.activity, R.layout.sticker_view, StickerResources.swatchColors, this.activity);
        this.activity.styleOptionGrid.setAdapter(this.activity.backgroundAdapter);
    }
}
