/*
 * Applies the colour confirmed in the AmbilWarna picker to the text of the landscape text field.
 * Cancelling leaves the colour as it was, and the colour is not stored anywhere here.
 */
package com.bramerel.frame.crop.image;

import yuku.ambilwarna.AmbilWarnaDialog;

class TextColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CropPhotoLandActivity activity;

    TextColorPickerListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        this.activity.textInput.setTextColor(color);
    }
}
