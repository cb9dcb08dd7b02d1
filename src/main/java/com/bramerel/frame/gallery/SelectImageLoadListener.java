package com.bramerel.frame.gallery;

import android.graphics.Bitmap;
import android.view.View;

class SelectImageLoadListener extends com.a.a.b.f.c {
    final ImageSelectAdapter adapter;

    SelectImageLoadListener(ImageSelectAdapter imageSelectAdapter) {
        this.adapter = imageSelectAdapter;
    }

    @Override
    public void a(String str, View view, Bitmap bitmap) {
        // Passes the result straight to the superclass unchanged.
        super.a(str, view, bitmap);
    }
}
