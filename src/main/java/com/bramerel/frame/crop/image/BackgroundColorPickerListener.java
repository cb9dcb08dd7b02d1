/*
 * Receives the colour chosen in the AmbilWarna picker for the landscape screen's text background.
 * Cancelling changes nothing.
 */
package com.bramerel.frame.crop.image;

import yuku.ambilwarna.AmbilWarnaDialog;

class BackgroundColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    final CropPhotoLandActivity activity;

    BackgroundColorPickerListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // The colour is kept on the activity as well as applied to the field, so other code can
        // read the chosen value.
        this.activity.textBackgroundColor = color;
        this.activity.textInput.setBackgroundColor(color);
    }
}
