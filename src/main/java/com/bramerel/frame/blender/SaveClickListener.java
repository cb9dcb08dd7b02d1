/*
 * Renders the composed view into a bitmap, saves it through activity.saveImage, records its name
 * and path in PhotoApplication, and on success opens SharePhotoActivity and shows an ad.
 */
package com.bramerel.frame.blender;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.SharePhotoActivity;
import com.bramerel.frame.saved.PhotoApplication;

import java.util.Calendar;

/**
 * Draws the picture (layoutBlender5: the background and its layers) into a PNG under
 * DCIM/<app_name>/saved/ and opens the share screen on it.
 */
class SaveClickListener implements View.OnClickListener {
	final PhotoBlenderActivity activity;

	SaveClickListener(PhotoBlenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View picture = PhotoBlenderActivity.layoutBlender5;
		// The bitmap takes the view's size on screen, so the file has the view's pixel dimensions.
		Bitmap bitmap = Bitmap.createBitmap(picture.getWidth(), picture.getHeight(), Bitmap.Config.ARGB_8888);
		picture.draw(new Canvas(bitmap));
		String appName = activity.getString(R.string.app_name);
		// The time in milliseconds makes each save's name differ.
		PhotoApplication.savedImageName = appName + "_" + Calendar.getInstance().getTimeInMillis();
		if (activity.saveImage("", 0, bitmap)) {
			// Set only after saveImage returns true, so a failed save opens no share screen.
			PhotoApplication.selectedPath = Environment.getExternalStorageDirectory() + "/DCIM/" + appName
					+ "/saved/" + PhotoApplication.savedImageName + ".png";
			activity.startActivity(new Intent(activity, SharePhotoActivity.class));
			activity.showAd();
		}
	}
}
