/*
 * Captures the crop area and starts the save task, or shows a retry toast when the capture yields
 * nothing.
 */
package com.bramerel.frame.crop.image;

import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {
	final CropPhotoPortActivity activity;

	SaveClickListener(CropPhotoPortActivity cropPhotoPortActivity) {
		activity = cropPhotoPortActivity;
	}

	@Override
	public void onClick(View view) {
		try {
			// A second captureCropImage call supplies the bitmap passed to startSaveTask; any
			// exception is swallowed.
			if (activity.captureCropImage() != null) { 
				activity.startSaveTask(activity.captureCropImage());
			} 
			else
			{
				Toast.makeText(activity.getApplicationContext(),
						"Please try again...", Toast.LENGTH_SHORT).show();
			}
		} 
		catch (Exception e) {
		}
	}
}
