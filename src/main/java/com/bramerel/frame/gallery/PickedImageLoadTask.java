/*
 * Loads the chosen image in the background behind a "Please Wait..." progress dialog. It then
 * publishes the picker's selectedBitmap as the app-wide preview, returns its path under "path"
 * with RESULT_OK, and finishes the picker with no crop step.
 */
package com.bramerel.frame.gallery;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.bramerel.frame.ProgressDialogHelper;
import com.bramerel.frame.saved.PhotoApplication;

class PickedImageLoadTask extends AsyncTask<String, Void, Bitmap> {
    final PhotoPickerActivity picker;

    PickedImageLoadTask(PhotoPickerActivity photoPickerActivity) {
        this.picker = photoPickerActivity;
    }

    protected Bitmap loadBitmap(String... params) {
        this.picker.loadSelectedImage(true, this.picker.imagePath);
        // Always null; finishWithResult takes the bitmap from picker.selectedBitmap.
        return null;
    }

    protected void finishWithResult(Bitmap result) {
        PhotoApplication.previewBitmap = this.picker.selectedBitmap;
        if (this.picker.loaderDialog != null) {
            this.picker.loaderDialog.hide();
        }
        Intent intent = new Intent();
        intent.putExtra("path", this.picker.imagePath);
        this.picker.setResult(Activity.RESULT_OK, intent);
        this.picker.finish();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Stored on the activity so that finishWithResult can hide it after the load.
        this.picker.loaderDialog = new ProgressDialogHelper(this.picker);
        this.picker.loaderDialog.setMessage("Please Wait...");
        this.picker.loaderDialog.show();
    }

    @Override
    protected Bitmap doInBackground(String... params) {
        return loadBitmap(params);
    }

    @Override
    protected void onPostExecute(Bitmap result) {
        finishWithResult(result);
    }
}
