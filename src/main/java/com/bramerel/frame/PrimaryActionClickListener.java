/*
 * Click handler that opens the gallery picker by calling pickImageFromGallery on the activity it
 * was built with.
 */
package com.bramerel.frame;

import android.view.View;

class PrimaryActionClickListener implements View.OnClickListener {
    final MyPhotoFrameActivity activity;

    PrimaryActionClickListener(MyPhotoFrameActivity myPhotoFrameActivity) {
        this.activity = myPhotoFrameActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickImageFromGallery();
    }
}
