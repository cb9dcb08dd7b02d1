/*
 * Loads an image file as a down-sampled bitmap turned upright by its EXIF orientation.
 * loadScaledBitmap resolves a path from a URI when needed and reads only the image bounds. It then
 * picks a sample size with calculateSampleSize, decodes at that size and hands the result to
 * rotateByExif.
 */
package com.bramerel.frame.gallery;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;

public class BitmapUtils {
    /**
     * Evaluated once when the class loads, from the external storage root.
     */
    public static final String cameraDirectory = (Environment.getExternalStorageDirectory() + "/DCIM/Camera/");

    // Limits are swapped for EXIF orientations 6 and 8; the result is capped to a power of two up to 16.
    public static int calculateSampleSize(BitmapFactory.Options options, int maxSide, int minSide, int orientation) {
        int sampleSize;
        int imgHeight = options.outHeight;
        int imgWidth = options.outWidth;
        // Each branch divides height and width by their limits, rounds, and keeps the smaller
        // ratio. For example, with no rotation, height 3000 and width 2400, and limits minSide 600
        // and maxSide 800: the ratios round to 5 and 3, so 3 is kept and later lowered to 2.
        if ((imgHeight > maxSide || imgWidth > minSide) && (orientation == ExifInterface.ORIENTATION_ROTATE_270 || orientation == ExifInterface.ORIENTATION_ROTATE_90)) {
            sampleSize = Math.round(((float) imgHeight) / ((float) maxSide));
            int widthRatio = Math.round(((float) imgWidth) / ((float) minSide));
            if (sampleSize >= widthRatio) {
                sampleSize = widthRatio;
            }
        } else if (imgHeight > minSide || imgWidth > maxSide) {
            sampleSize = Math.round(((float) imgHeight) / ((float) minSide));
            int widthRatio = Math.round(((float) imgWidth) / ((float) maxSide));
            if (sampleSize >= widthRatio) {
                sampleSize = widthRatio;
            }
        } else {
            sampleSize = 1;
        }
        // Results snap downward: 3 and 4 give 2, 5 to 8 give 4, 9 to 16 give 8, and anything
        // larger gives 16. Values of 0, 1 and 2 pass through unchanged.
        if (sampleSize > 16) {
            return 16;
        }
        if (sampleSize > 8) {
            return 8;
        }
        if (sampleSize > 4) {
            return 4;
        }
        if (sampleSize > 2) {
            return 2;
        }
        return sampleSize;
    }

    public static Bitmap loadScaledBitmap(Context context, int minSide, int maxSide, boolean isFromGallery, Uri uri, String path) {
        // With no path given, gallery URIs are resolved through the content resolver's "_data"
        // column and other URIs use their own path component. An empty cursor leaves path null.
        if (path == null) {
            if (isFromGallery) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
                if (cursor.moveToFirst()) {
                    path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                }
                cursor.close();
            } else {
                path = uri.getPath();
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, so the full image is not allocated
        // before the sample size is known.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int orientation = 0;
        // Any EXIF read failure leaves orientation 0, which calculateSampleSize treats like an
        // unrotated image.
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (Exception e) {
        }
        options.inSampleSize = calculateSampleSize(options, minSide, maxSide, orientation);
        options.inJustDecodeBounds = false;
        return rotateByExif(BitmapFactory.decodeFile(path, options), path);
    }

    public static Bitmap rotateByExif(Bitmap b, String path) {
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            float rotationAngle = 0.0f;
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                rotationAngle = 90.0f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                rotationAngle = 180.0f;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                rotationAngle = 270.0f;
            }
            // On rotation the original is recycled and a new bitmap returned, so callers must use
            // only the returned reference. If any step throws, the input bitmap comes back
            // unchanged.
            if (rotationAngle != 0.0f) {
                Matrix m = new Matrix();
                m.postRotate(rotationAngle);
                Bitmap bitmap = Bitmap.createBitmap(b, 0, 0, b.getWidth(), b.getHeight(), m, true);
                b.recycle();
                return bitmap;
            }
        } catch (Exception e) {
        }
        return b;
    }
}
