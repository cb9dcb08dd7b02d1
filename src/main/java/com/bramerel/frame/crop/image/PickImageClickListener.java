/*
 * Opens PhotoPickerActivity from the portrait crop screen with the extras cropDialog=true and
 * portLand=1. It waits for the result under request code 108, which the activity's result handling
 * must match.
 */
package com.bramerel.frame.crop.image;

import android.content.Intent;
import android.view.View;

import com.bramerel.frame.gallery.PhotoPickerActivity;

class PickImageClickListener implements View.OnClickListener {
    final CropPhotoPortActivity activity;

    PickImageClickListener(CropPhotoPortActivity cropPhotoPortActivity) {
        this.activity = cropPhotoPortActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, PhotoPickerActivity.class);
        intent.setType("image/*");
        intent.putExtra("cropDialog", true);
        intent.putExtra("portLand", 1);
        this.activity.startActivityForResult(intent, 108);
    }
}
