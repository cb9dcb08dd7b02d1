/*
 * Fits an image into a box by scaling it down only when it is larger than the box, keeping its
 * aspect ratio, and centering it; the returned Rect is the drawn area in the box's pixel
 * coordinates. Both public overloads feed the same computation, one from raw sizes and one from a
 * bitmap and a view's current size.
 */
package com.bramerel.frame.crop.samples;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.view.View;

/**
 * Helper class for scaling a bitmap given the available space in a view.
 */
public class ImageFitter {
    public static Rect getFittedRect(int imageWidth, int imageHeight, int availableWidth, int availableHeight)
    {
       return computeFittedRect(imageWidth,imageHeight,availableWidth,availableHeight);
    }

    public static Rect getFittedRect(Bitmap bitmap, View view)
    {
        // A view reports width and height 0 before it is laid out, which yields Rect(0,0,0,0)
        // here.
        return computeFittedRect(bitmap.getWidth(),bitmap.getHeight(),view.getWidth(),view.getHeight());
    }

    private static Rect computeFittedRect(int imageWidth, int imageHeight, int availableWidth, int availableHeight) {
        // A ratio stays infinite when that side already fits, so the smaller ratio names the side
        // that must shrink most.
        double widthRatio = Double.POSITIVE_INFINITY;
        double heightRatio = Double.POSITIVE_INFINITY;

        if (availableWidth < imageWidth) {
            widthRatio = (double) availableWidth / imageWidth;
        }
        if (availableHeight < imageHeight) {
            heightRatio = (double) availableHeight / imageHeight;
        }

        double resizedWidth;
        double resizedHeight;

        // e.g. 400x300 in 1000x1000: nothing shrinks, so the size stays 400x300 and the offsets
        // below center it as Rect(300,350,700,650).
        if (widthRatio == Double.POSITIVE_INFINITY && heightRatio == Double.POSITIVE_INFINITY) {
            resizedWidth = imageWidth;
            resizedHeight = imageHeight;
        }
        else {
            // e.g. 2000x1000 in 1000x1000: widthRatio 0.5, heightRatio infinite, so width becomes
            // 1000 and height 1000*1000/2000 = 500, giving Rect(0,250,1000,750).
            if (widthRatio <= heightRatio) {
                resizedWidth = availableWidth;
                resizedHeight = (resizedWidth * imageHeight) / imageWidth;
            }
            else {
                resizedHeight = availableHeight;
                resizedWidth = (resizedHeight * imageWidth) / imageHeight;
            }
        }

        final int widthOffset, heightOffset;

        // When one side fills the box exactly, its offset is 0 and only the other side is
        // centered; half the leftover space is rounded to whole pixels.
        if (resizedWidth == availableWidth) {
            widthOffset = 0;
            heightOffset = (int) Math.round((availableHeight - resizedHeight) / 2);
        }
        else if (resizedHeight == availableHeight) {
            heightOffset = 0;
            widthOffset = (int) Math.round((availableWidth - resizedWidth) / 2);
        }
        else {
            widthOffset = (int) Math.round((availableWidth - resizedWidth) / 2);
            heightOffset = (int) Math.round((availableHeight - resizedHeight) / 2);
        }

        // The far edges add the ceiling of the scaled size, so a fractional size such as 333.3
        // spans 334 pixels.
        return new Rect
                (
                        widthOffset,
                        heightOffset,
                        widthOffset + (int) Math.ceil(resizedWidth),
                        heightOffset + (int) Math.ceil(resizedHeight)
                );
    }
}
