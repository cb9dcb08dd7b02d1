/*
 * Saves the landscape composition. If captureImage gives a bitmap, a second capture is passed to
 * saveBitmapAsync. A null capture shows a retry toast instead.
 */
package com.bramerel.frame.crop.image;

import android.view.View;
import android.widget.Toast;

class SaveImageClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    SaveImageClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        try {
            // On success captureImage runs twice: once for the null test and once for the bitmap
            // that is saved.
            if (this.activity.captureImage() != null) {
                this.activity.saveBitmapAsync(this.activity.captureImage());
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
        }
    }
}
