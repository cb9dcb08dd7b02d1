/*
 * Click handler that shows the activity's sticker dialog through showStickerDialog; the clicked
 * view itself is ignored.
 */
package com.bramerel.frame;

import android.view.View;

class TertiaryActionClickListener implements View.OnClickListener {
    final MyPhotoFrameActivity activity;

    TertiaryActionClickListener(MyPhotoFrameActivity myPhotoFrameActivity) {
        this.activity = myPhotoFrameActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showStickerDialog();
    }
}
