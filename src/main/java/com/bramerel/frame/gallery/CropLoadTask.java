/*
 * Loads the selected image off the UI thread for the crop screen. onPreExecute builds the
 * fullscreen crop dialog and shows its progress layout, and doInBackground calls the picker's
 * loadSelectedImage. onPostExecute then puts the picker's selectedBitmap into its image view,
 * enables rotate and confirm, and hides the progress layout.
 */
package com.bramerel.frame.gallery;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.LinearLayout;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class CropLoadTask extends AsyncTask<String, Void, Bitmap> {
    /**
     * Set in onPreExecute and read in showCroppedResult; AsyncTask runs these in that order on the
     * UI thread.
     */
    LinearLayout cropLayout = null;
    final PhotoPickerActivity picker;

    CropLoadTask(PhotoPickerActivity photoPickerActivity) {
        this.picker = photoPickerActivity;
    }

    protected Bitmap loadBitmap(String... params) {
        // The result passed on is always null; showCroppedResult reads picker.selectedBitmap
        // instead.
        this.picker.loadSelectedImage(true, this.picker.imagePath);
        return null;
    }

    protected void showCroppedResult(Bitmap result) {
        this.picker.imageView.setImageBitmap(this.picker.selectedBitmap);
        this.picker.rotateButton.setEnabled(true);
        this.picker.confirmButton.setEnabled(true);
        // Hides the progress layout shown in onPreExecute.
        this.cropLayout.setVisibility(View.GONE);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Built on the UI thread before loading starts, with a transparent window background.
        this.picker.cropDialog = new Dialog(this.picker, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.picker.cropDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.picker.cropDialog.setContentView(R.layout.image_crop_dialog);
        this.cropLayout = (LinearLayout) this.picker.cropDialog.findViewById(R.id.linearCropBitmap1);
        this.cropLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        showCroppedResult(result);
    }
}
