/*
 * Finishes text entry on the portrait crop screen. Empty input is refused with a toast. Otherwise
 * the text field is frozen, every tab button is reset so that only the save button is highlighted,
 * and the keyboard is hidden. A snapshot of the field is then added as a sticker at screen centre
 * before the text dialog closes.
 */
package com.bramerel.frame.crop.image;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Toast;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.bramerel.frame.saved.PhotoApplication;

class AddTextDoneClickListener implements View.OnClickListener {
    final CropPhotoPortActivity activity;

    AddTextDoneClickListener(CropPhotoPortActivity cropPhotoPortActivity) {
        this.activity = cropPhotoPortActivity;
    }

    @Override
    public void onClick(View v) {
        // The check runs first, so an empty field leaves the dialog, the buttons and the focus as
        // they were.
        if (this.activity.textInput.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
            return;
        }
        // Once the field loses focus, no further typing can change it before it is captured.
        this.activity.textInput.setFocusableInTouchMode(false);
        this.activity.textInput.setFocusable(false);
        this.activity.textInput.clearFocus();
        this.activity.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.textButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.bgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.saveButton.setBackgroundResource(R.color.text_color);
        CropPhotoPortActivity.hideKeyboard(this.activity, this.activity.textInput);
        // The sticker is placed at half the screen size in each direction, e.g. (540, 960) on a
        // 1080x1920 screen.
        this.activity.cropView.addSticker(this.activity.getApplicationContext(), new BitmapDrawable(this.activity.getResources(), CropPhotoPortActivity.captureView(this.activity.textInput)), PhotoApplication.screenWidth / 2, PhotoApplication.screenHeight / 2);
        this.activity.textDialog.dismiss();
    }
}
