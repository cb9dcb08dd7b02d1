/*
 * Decodes, turns upright, scales and rewrites a photo as JPEG in a single static call.
 */
package com.bramerel.frame.blender;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

public class ImageResizer {
	/**
	 * Writes the photo at from as a JPEG at to, turned upright by its EXIF orientation and scaled
	 * to the given width, keeping its aspect ratio.
	 */
	public static void resizeImage(String from, String to, int width) throws IOException {
		Bitmap src = BitmapFactory.decodeFile(from);
		int rotation = ExifOrientation.getRotation(from);
		// At 90 or 270 degrees the source height becomes the output width: 3000x4000 turned 90 to
		// width 600 gives 600/4000 = 0.15.
		float scale = (float) width / (rotation % 180 == 0 ? src.getWidth() : src.getHeight());
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale);
		matrix.postRotate(rotation);
		// The scale and the rotation are applied in one filtered pass.
		Bitmap resized = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
		FileOutputStream out = new FileOutputStream(to);
		resized.compress(Bitmap.CompressFormat.JPEG, 95, out);
		out.close();
	}
}
