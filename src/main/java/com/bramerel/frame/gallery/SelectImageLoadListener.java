/*
 * Receives Universal Image Loader callbacks for image_select_view thumbnails and passes each
 * completion to the library's default handling without further work.
 */
package com.bramerel.frame.gallery;

import android.graphics.Bitmap;
import android.view.View;

class SelectImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final ImageSelectAdapter adapter;

    SelectImageLoadListener(ImageSelectAdapter imageSelectAdapter) {
        this.adapter = imageSelectAdapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        super.onLoadingComplete(imageUri, view, bitmap);
    }
}
