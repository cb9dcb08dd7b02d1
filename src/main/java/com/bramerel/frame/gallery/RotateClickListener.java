/*
 * Each click rotates the picker's selectedBitmap 90 degrees into a new bitmap with width and
 * height swapped, then stores it back and shows it.
 */
package com.bramerel.frame.gallery;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class RotateClickListener implements View.OnClickListener {
    final PhotoPickerActivity activity;

    RotateClickListener(PhotoPickerActivity photoPickerActivity) {
        this.activity = photoPickerActivity;
    }

    @Override
    public void onClick(View v) {
        // On any exception, such as no bitmap being loaded yet, the previous bitmap stays shown.
        try {
            Matrix m = new Matrix();
            m.postRotate(90.0f);
            this.activity.selectedBitmap = Bitmap.createBitmap(this.activity.selectedBitmap, 0, 0, this.activity.selectedBitmap.getWidth(), this.activity.selectedBitmap.getHeight(), m, true);
            this.activity.imageView.setImageBitmap(this.activity.selectedBitmap);
        } catch (Exception e) {
        }
    }
}
