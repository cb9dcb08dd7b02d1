package com.bramerel.frame.crop.image;

import android.view.View;

class HideOverlayClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    HideOverlayClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        // 8 is GONE. The tool strip is hidden before the saved images open.
        this.activity.toolScroll.setVisibility(8);
        this.activity.showSavedImages();
    }
}
