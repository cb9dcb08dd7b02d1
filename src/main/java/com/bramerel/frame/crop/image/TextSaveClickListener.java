/*
 * Commits the landscape editor's text as a sticker on photoView. It refuses empty text, then
 * freezes and deselects textInput and marks saveButton as the active tool. It closes the keyboard,
 * renders textInput to a bitmap and adds that at the screen centre. It dismisses textDialog last.
 */
package com.bramerel.frame.crop.image;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.bramerel.frame.saved.PhotoApplication;

class TextSaveClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    TextSaveClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        // Empty text shows a toast and leaves the dialog open.
        if (this.activity.textInput.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Focus is removed before the capture, so the rendered text carries no cursor.
        this.activity.textInput.setFocusableInTouchMode(false);
        this.activity.textInput.setFocusable(false);
        this.activity.textInput.clearFocus();
        // Uses the same highlight scheme as the other tool listeners, here marking saveButton.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.textButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.bgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.saveButton.setBackgroundResource(R.color.text_color);
        CropPhotoLandActivity.hideKeyboard(this.activity, this.activity.textInput);
        // The sticker is placed at half of PhotoApplication's screen size, using integer division:
        // 1080 by 1920 gives 540, 960. captureView reads textInput as it is now, without focus or
        // keyboard.
        this.activity.photoView.addSticker(this.activity.getApplicationContext(), new BitmapDrawable(this.activity.getResources(), CropPhotoLandActivity.captureView(this.activity.textInput)), PhotoApplication.screenWidth / 2, PhotoApplication.screenHeight / 2);
        // The dialog closes only after the captured text has been added to photoView.
        this.activity.textDialog.dismiss();
    }
}
