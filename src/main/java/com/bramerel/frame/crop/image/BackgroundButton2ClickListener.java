/*
 * Sets landscape background 2 as the crop activity's mainImage on click, using the activity kept
 * since construction.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class BackgroundButton2ClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    BackgroundButton2ClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.mainImage.setImageResource(R.drawable.landscape_background_2);
    }
}
