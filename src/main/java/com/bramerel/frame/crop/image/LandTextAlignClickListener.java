package com.bramerel.frame.crop.image;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

/**
 * The landscape screen's alignment button: each tap moves the text to the next alignment, kept in
 * selectedFont as TextAlignClickListener keeps it in the portrait screen's fontIndex.
 */
class LandTextAlignClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    LandTextAlignClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.textButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.bgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.alignButton.setBackgroundResource(R.color.text_color);
        this.activity.saveButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        if (this.activity.selectedFont == 1) {
            this.activity.selectedFont = 2;
            this.activity.textInput.setGravity(3);
            this.activity.alignButton.setImageResource(R.drawable.btn_text_align_left);
        } else if (this.activity.selectedFont == 2) {
            this.activity.selectedFont = 3;
            this.activity.textInput.setGravity(5);
            this.activity.alignButton.setImageResource(R.drawable.btn_text_align_right);
        } else if (this.activity.selectedFont == 3) {
            this.activity.selectedFont = 1;
            this.activity.textInput.setGravity(17);
            this.activity.alignButton.setImageResource(R.drawable.btn_text_align_center);
        }
    }
}
