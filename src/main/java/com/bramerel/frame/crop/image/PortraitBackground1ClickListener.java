/*
 * Each click on the attached view replaces whatever the portrait screen's mainImageView shows with
 * the drawable portrait_background_1. No other state changes.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class PortraitBackground1ClickListener implements View.OnClickListener {
    final CropPhotoPortActivity activity;

    PortraitBackground1ClickListener(CropPhotoPortActivity cropPhotoPortActivity) {
        this.activity = cropPhotoPortActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mainImageView.setImageResource(R.drawable.portrait_background_1);
    }
}
