/*
 * Receives Universal Image Loader callbacks for album cover thumbnails and passes each completion
 * straight to the library's default handling.
 */
package com.bramerel.frame.gallery;

import android.graphics.Bitmap;
import android.view.View;

class AlbumImageLoadListener extends com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener {
    final AlbumAdapter adapter;

    AlbumImageLoadListener(AlbumAdapter albumAdapter) {
        this.adapter = albumAdapter;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        super.onLoadingComplete(imageUri, view, bitmap);
    }
}
