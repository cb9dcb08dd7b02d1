/*
 * Click handler for the landscape screen. It leaves the dialog's content to
 * CropPhotoLandActivity.showTextDialog, and setting toolScroll to GONE first frees the strip's
 * layout space.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

class HideOverlayAndShowTextClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    HideOverlayAndShowTextClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        // Hides the tool strip, then opens the text dialog.
        this.activity.toolScroll.setVisibility(View.GONE);
        this.activity.showTextDialog();
    }
}
