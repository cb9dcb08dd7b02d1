/*
 * Turns a tapped saved image into a sticker: the file at that position in savedImages is decoded,
 * kept in PhotoApplication.selectedPath and ErasorActivity.finalBitmap, added to cropView at
 * screen center, and the save dialog is closed.
 */
package com.bramerel.frame.crop.image;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.ErasorActivity;
import com.bramerel.frame.saved.PhotoApplication;

class SavedItemClickListener implements AdapterView.OnItemClickListener {
    final CropPhotoPortActivity activity;

    SavedItemClickListener(CropPhotoPortActivity cropPhotoPortActivity) {
        activity = cropPhotoPortActivity;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        PhotoApplication.selectedPath = activity.savedImages.get(position).getPath();
        // decodeFile returns null when the file cannot be decoded, and that null is then wrapped
        // in the drawable.
        ErasorActivity.finalBitmap = BitmapFactory.decodeFile(PhotoApplication.selectedPath);
        BitmapDrawable bitmapDrawable = new BitmapDrawable(activity.getResources(), ErasorActivity.finalBitmap);
        activity.cropView.addSticker(activity.getApplicationContext(), bitmapDrawable, PhotoApplication.screenWidth / 2, PhotoApplication.screenHeight / 2);
        activity.saveDialog.cancel();
    }
}
