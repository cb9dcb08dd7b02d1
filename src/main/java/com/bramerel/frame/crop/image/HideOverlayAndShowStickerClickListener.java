/*
 * Click handler for the landscape screen. It leaves the dialog's content to
 * CropPhotoLandActivity.showStickerDialog, and setting toolScroll to GONE first also frees its
 * layout space.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

class HideOverlayAndShowStickerClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    HideOverlayAndShowStickerClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        // Hides the tool strip, then opens the sticker dialog.
        this.activity.toolScroll.setVisibility(View.GONE);
        this.activity.showStickerDialog();
    }
}
