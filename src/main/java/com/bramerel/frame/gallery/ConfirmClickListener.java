/*
 * On confirm, stores the crop view's cropped bitmap as the app-wide preview and closes the crop
 * dialog. It then finishes the picker with RESULT_OK and the image path under "path".
 */
package com.bramerel.frame.gallery;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bramerel.frame.saved.PhotoApplication;

class ConfirmClickListener implements View.OnClickListener {
    final PhotoPickerActivity activity;

    ConfirmClickListener(PhotoPickerActivity photoPickerActivity) {
        this.activity = photoPickerActivity;
    }

    @Override
    public void onClick(View v) {
        // Any exception silently skips the remaining steps, leaving the dialog open and the
        // activity running.
        try {
            PhotoApplication.previewBitmap = PhotoPickerActivity.getCroppedBitmap(this.activity.cropView);
            this.activity.cropDialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("path", this.activity.imagePath);
            this.activity.setResult(Activity.RESULT_OK, intent);
            this.activity.finish();
        } catch (Exception e) {
        }
    }
}
