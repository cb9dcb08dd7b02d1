/*
 * Narrows directory listings to names ending in .png in any letter case. Only the name is checked;
 * the directory argument is not consulted.
 */
package com.bramerel.frame.crop.image;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PortPngFileFilter implements FilenameFilter {
	final CropPhotoPortActivity activity;

	PortPngFileFilter(CropPhotoPortActivity cropPhotoPortActivity) {
		activity = cropPhotoPortActivity;
	}

	@Override
	@SuppressLint({ "DefaultLocale" })
	public boolean accept(File file, String filename) {
		// The extension match ignores case: "a.PNG" and "b.png" pass, while "png" and "c.jpg" do
		// not.
		return filename.toLowerCase().endsWith(".png");
	}
}
