/*
 * Hides the landscape screen's tool strip and shows a fullscreen dialog with no title bar, using
 * the progressbar_item_2 layout. Its imgCancel view gets a DialogDismissClickListener that closes
 * it.
 */
package com.bramerel.frame.crop.image;

import android.app.Dialog;
import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class FullscreenProgressDialogClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    FullscreenProgressDialogClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        this.activity.toolScroll.setVisibility(View.GONE);
        Dialog dialog = new Dialog(this.activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(R.layout.progressbar_item_2);
        // Because the dialog is cancelable, the back key closes it as well as the cancel image.
        dialog.setCancelable(true);
        dialog.findViewById(R.id.imgCancel).setOnClickListener(new DialogDismissClickListener(this, dialog));
        dialog.show();
    }
}
