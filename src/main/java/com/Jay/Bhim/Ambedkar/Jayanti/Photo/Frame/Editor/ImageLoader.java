/*
 * Two loaders for a file path. One fits the photo inside a box and keeps its aspect ratio. The
 * other reads a size given as text and picks between the full photo and a square box.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bramerel.frame.gallery.BitmapUtils;

/**
 * Loads the photos the eraser and the photo frame work on.
 */
public class ImageLoader {
    /** The photo at path, turned upright and scaled to fit within width x height. */
    public static Bitmap loadBitmap(String path, int width, int height) {
        final Bitmap bm = BitmapUtils.loadScaledBitmap(null, width, height, false, null, path);
        // The smaller ratio wins so that both sides fit; for example, a 4000x3000 bitmap into
        // 1000x1000 gives 0.25 and ends at 1000x750.
        final float scale = Math.min((float) width / bm.getWidth(), (float) height / bm.getHeight());
        return Bitmap.createScaledBitmap(bm, Math.round(bm.getWidth() * scale),
                Math.round(bm.getHeight() * scale), true);
    }

    /** The photo at path, turned upright; maxSide is its longest side in pixels as text, "0" for the whole photo. */
    public static Bitmap loadBitmap(String path, String maxSide) {
        final int side = Integer.parseInt(maxSide);
        return side == 0 ? BitmapUtils.rotateByExif(BitmapFactory.decodeFile(path), path) : loadBitmap(path, side, side);
    }
}
