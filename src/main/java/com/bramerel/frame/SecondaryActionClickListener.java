/*
 * Click handler that shows the activity's text dialog through showTextDialog; it keeps the
 * activity only to make that call.
 */
package com.bramerel.frame;

import android.view.View;

class SecondaryActionClickListener implements View.OnClickListener {
    final MyPhotoFrameActivity activity;

    SecondaryActionClickListener(MyPhotoFrameActivity myPhotoFrameActivity) {
        this.activity = myPhotoFrameActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showTextDialog();
    }
}
