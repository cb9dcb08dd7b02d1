package com.bramerel.frame.crop.image;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

/**
 * Highlights the keyboard button and resets the other tool buttons.
 */
class ShowKeyboardClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    ShowKeyboardClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    /**
     * toggleSoftInput brings back the keyboard that the other tabs hide. Its hide flag (1, as
     * HIDE_IMPLICIT_ONLY) leaves a forced keyboard open, so a second tap does not close it.
     */
    @Override
    public void onClick(View v) {
        this.activity.keyboardButton.setBackgroundResource(R.color.text_color);
        this.activity.textButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.bgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.saveButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
}
