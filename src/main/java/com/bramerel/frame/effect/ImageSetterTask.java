/*
 * Applies one finished render to its ImageView; LoaderThread posts it with View.post so it runs on
 * the view's thread. It hides the spinner, then sets the bitmap, or the loader's fallback resource
 * when the bitmap is null and that id is non-zero.
 */
package com.bramerel.frame.effect;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

class ImageSetterTask implements Runnable {

    public ImageSetterTask(EffectImageLoader cache, Bitmap bitmap,
                           ImageView view, View placeholder) {
        this.cache = cache;
        this.bitmap = bitmap;
        this.imageView = view;
        this.placeholder = placeholder;
    }

    @Override
    public void run() {
        try {
            if (placeholder != null) placeholder.setVisibility(View.GONE);

            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            } else {
                if (cache.fallbackImageId != 0)
                    imageView.setImageResource(cache.fallbackImageId);
            }
        }
        catch (OutOfMemoryError ex) {

            // On OutOfMemoryError the bitmap is recycled and dropped, and the view keeps its
            // previous image with the spinner already hidden.
            if (bitmap != null) bitmap.recycle();
            bitmap = null;
            System.gc();

            ex.printStackTrace();

        } catch (Exception e) {

            e.printStackTrace();
        }

    }

    Bitmap bitmap;
    ImageView imageView;
    final EffectImageLoader cache;
    View placeholder;
}
