package com.bramerel.frame.gallery;

import android.graphics.Bitmap;
import android.view.View;

class AlbumImageLoadListener extends com.a.a.b.f.c {
    final AlbumAdapter adapter;

    AlbumImageLoadListener(AlbumAdapter albumAdapter) {
        this.adapter = albumAdapter;
    }

    /**
     * Passes the result straight to the superclass unchanged.
     */
    @Override
    public void a(String str, View view, Bitmap bitmap) {
        super.a(str, view, bitmap);
    }
}
