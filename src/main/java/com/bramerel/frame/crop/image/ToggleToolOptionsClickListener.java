/*
 * Click handler that hands the whole action to CropPhotoLandActivity.toggleToolOptions. The
 * clicked view is ignored and no state is kept here.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

class ToggleToolOptionsClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    ToggleToolOptionsClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toggleToolOptions();
    }
}
