package com.bramerel.frame;

import android.view.View;

/**
 * Delegates to the activity, so this listener holds nothing but that reference.
 */
class AddPhotoClickListener implements View.OnClickListener {
    final MyPhotoFrameActivity activity;

    AddPhotoClickListener(MyPhotoFrameActivity myPhotoFrameActivity) {
        this.activity = myPhotoFrameActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.pickImageFromGallery();
    }
}
