/*
 * Click handler that sets the activity's main image to the landscape_imageframe_5 drawable,
 * replacing whatever image it showed before; nothing else changes.
 */
package com.bramerel.frame;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class ImageFrame5ClickListener implements View.OnClickListener {
    final MyPhotoFrameActivity activity;

    ImageFrame5ClickListener(MyPhotoFrameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mainImage.setImageResource(R.drawable.landscape_imageframe_5);
    }
}
