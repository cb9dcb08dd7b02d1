/*
 * Handler for the save button: it captures the activity's main layout as a bitmap and hands it to
 * processBitmap, or shows a short retry toast when the capture yields null.
 */
package com.bramerel.frame;

import android.view.View;
import android.widget.Toast;

class SaveImageClickListener implements View.OnClickListener {
    final MyPhotoFrameActivity activity;

    SaveImageClickListener(MyPhotoFrameActivity myPhotoFrameActivity) {
        this.activity = myPhotoFrameActivity;
    }

    @Override
    public void onClick(View view) {
        // Any exception ends the click with the same toast as a failed capture.
        try {
            // captureMainLayout() runs twice, once for this null check and again to produce the
            // bitmap that is passed on, so the second capture is the one processed.
            if (this.activity.captureMainLayout() != null) {
                this.activity.processBitmap(this.activity.captureMainLayout());
            } else {
                Toast.makeText(this.activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.activity.getApplicationContext(), "Please try again...", Toast.LENGTH_SHORT).show();
        }
    }
}
