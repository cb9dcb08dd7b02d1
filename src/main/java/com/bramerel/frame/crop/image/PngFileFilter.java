/*
 * FilenameFilter that accepts names ending in .png in any letter case, so IMAGE.PNG passes and
 * photo.jpg does not. The directory argument plays no part.
 */
package com.bramerel.frame.crop.image;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFileFilter implements FilenameFilter {
    final CropPhotoLandActivity activity;

    PngFileFilter(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    @SuppressLint({"DefaultLocale"})
    public boolean accept(File dir, String name) {
        return name.toLowerCase().endsWith(".png");
    }
}
