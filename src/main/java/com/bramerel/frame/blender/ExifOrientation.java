/*
 * Reads an image file's EXIF orientation tag and returns 90, 180 or 270 for the matching rotate
 * values, or 0 for any other value, a missing tag, an unparsable number or an unreadable file.
 */
package com.bramerel.frame.blender;

import android.media.ExifInterface;
import android.text.TextUtils;

public class ExifOrientation {
	public static int getRotation(String filepath) {
		int rotate = 0;
		try {

			ExifInterface exif = new ExifInterface(filepath);
			String orientString = exif
					.getAttribute(ExifInterface.TAG_ORIENTATION);
			if (!TextUtils.isEmpty(orientString)) {
				int orientation = Integer.parseInt(orientString);

				if (orientation == ExifInterface.ORIENTATION_ROTATE_90)
					rotate = 90;
				else if (orientation == ExifInterface.ORIENTATION_ROTATE_180)
					rotate = 180;
				else if (orientation == ExifInterface.ORIENTATION_ROTATE_270)
					rotate = 270;
			}
		} catch (Exception e) {

		}

		return rotate;
	}
}
