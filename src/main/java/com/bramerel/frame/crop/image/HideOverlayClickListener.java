package com.bramerel.frame.crop.image;

import android.view.View;

class HideOverlayClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    HideOverlayClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        // The tool strip is hidden before the saved images open.
        this.activity.toolScroll.setVisibility(View.GONE);
        this.activity.showSavedImages();
    }
}
