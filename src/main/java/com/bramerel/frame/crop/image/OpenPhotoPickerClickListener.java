/*
 * Opens PhotoPickerActivity for an image, passing the cropDialog and portLand extras, with the
 * result routed back to the landscape activity.
 */
package com.bramerel.frame.crop.image;

import android.content.Intent;
import android.view.View;

import com.bramerel.frame.gallery.PhotoPickerActivity;

class OpenPhotoPickerClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    OpenPhotoPickerClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View view) {
        Intent openGallery = new Intent(activity, PhotoPickerActivity.class);
        openGallery.setType("image/*");
        openGallery.putExtra("cropDialog", true);
        openGallery.putExtra("portLand", 2);
        // Request code 108 is what lets onActivityResult tell this pick apart from other results.
        activity.startActivityForResult(openGallery, 108);
    }
}
