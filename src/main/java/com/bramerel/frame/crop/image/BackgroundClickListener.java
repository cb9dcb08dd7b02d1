/*
 * Resets the landscape crop screen's main image to the first landscape background drawable on each
 * click, replacing whatever image it showed before.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class BackgroundClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    BackgroundClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View view) {
        activity.mainImage.setImageResource(R.drawable.landscape_background_1);
    }
}
