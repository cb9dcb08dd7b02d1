/*
 * Adds a saved image as a sticker on the landscape screen. The tapped position picks a PhotoItem
 * from savedItems, and its file is decoded and placed at screen centre on photoView. The
 * saved-images dialog is then cancelled.
 */
package com.bramerel.frame.crop.image;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.ErasorActivity;
import com.bramerel.frame.saved.PhotoApplication;
import com.bramerel.frame.saved.PhotoItem;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final CropPhotoLandActivity activity;

    GalleryItemClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long id) {
        // The path goes into the shared static PhotoApplication.selectedPath, so any code that
        // reads it sees this choice.
        PhotoApplication.selectedPath = ((PhotoItem) this.activity.savedItems.get(pos)).getPath();
        // decodeFile returns null if the file cannot be decoded. The result is kept in the static
        // ErasorActivity.finalBitmap as well as used for the sticker.
        ErasorActivity.finalBitmap = BitmapFactory.decodeFile(PhotoApplication.selectedPath);
        this.activity.photoView.addSticker(this.activity.getApplicationContext(), new BitmapDrawable(this.activity.getResources(), ErasorActivity.finalBitmap), PhotoApplication.screenWidth / 2, PhotoApplication.screenHeight / 2);
        this.activity.savedDialog.cancel();
    }
}
