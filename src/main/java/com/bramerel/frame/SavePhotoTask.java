package com.bramerel.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.SharePhotoActivity;
import com.bramerel.frame.saved.PhotoApplication;

import java.util.Calendar;

/**
 * Crops, saves and then opens the share screen; like any AsyncTask, an instance runs once.
 */
public class SavePhotoTask extends AsyncTask<Void, Void, Void> {
	final MyPhotoFrameActivity activity;
	private Bitmap bitmap;
	private int bitmapHeight;
	private int bitmapWidth;
	private Context context;
	private boolean saveSucceeded;

	public SavePhotoTask(MyPhotoFrameActivity activity, Context context, Bitmap bitmap) {
		this.activity = activity;
		this.context = context;
		// Size is read up front so that a zero-width or zero-height bitmap skips the save
		// entirely.
		this.bitmapWidth = bitmap.getWidth();
		this.bitmapHeight = bitmap.getHeight();
		this.bitmap = bitmap;
	}

	// Crops the bitmap to the bounding box of its non-transparent pixels.
	private Bitmap cropToContent(Bitmap oBMImage) {
		int left = oBMImage.getWidth();
		int top = oBMImage.getHeight();
		int right = 0;
		int bottom = 0;
		// Every pixel goes through getPixel, so a 1080x1920 bitmap costs about 2.07 million calls.
		for(int x=0; x<oBMImage.getWidth();x++) {
			for(int y=0;y<oBMImage.getHeight(); y++) {
				// Only pixels equal to 0 (transparent black) count as empty.
				if(oBMImage.getPixel(x, y) != 0) {
					if(top > y) {
						top = y;
					}
					if(bottom < y) {
						bottom = y;
					}
					if(left > x) {
						left = x;
					}
					if(right < x) {
						right = x;
					}
				}
			}
		}
		// Width is max minus min plus one, e.g. content in columns 2 to 5 gives width 4, starting
		// at column 2.
		int width = right - left + 1;
		int height = bottom - top + 1;
		// With no content, max stays below min and the bitmap is returned uncropped.
		if (width <= 0 || height <= 0) {
			return oBMImage;

		}
		return Bitmap.createBitmap(oBMImage, left,
				top, width, height);
	}

	protected Void savePhoto(Void... params) {
		if (!(this.bitmapWidth == 0 || this.bitmapHeight == 0)) {
			this.bitmap = cropToContent(this.bitmap );
			// The name is app name, underscore and current millis, kept in savedImageName for the paths
			// built after saving.
			PhotoApplication.savedImageName = this.context.getString(R.string.app_name) + "_"
					+ Calendar.getInstance().getTimeInMillis();
			// The boolean result decides which toast is shown and whether the share screen opens.
			this.saveSucceeded = this.activity.saveBitmapToGallery("", 100, this.bitmap);
		}
		return null;
	}

	protected void finishSaving(Void result) {
		// Dismissed whether or not the save succeeded, before any toast or screen change.
		if (this.activity.savingDialog != null) {
			this.activity.savingDialog.hide();
		}
		if (this.saveSucceeded) {
			Toast.makeText(this.context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			this.activity.prefsEditor.putInt("sharecollage", 2);
			// Both paths end in savedImageName plus .png, which savePhoto set before this runs.
			PhotoApplication.selectedPath = Environment.getExternalStorageDirectory() + "/DCIM/" + this.activity.getApplicationContext().getResources().getString(R.string.app_name) + "/saved/" + PhotoApplication.savedImageName + ".png";
			this.activity.prefsEditor.putString("path", Environment.getExternalStorageDirectory() + "/DCIM/" + PhotoApplication.savedFolderName + "/" + PhotoApplication.savedImageName + ".png");
			// Values are committed before SharePhotoActivity starts.
			this.activity.prefsEditor.commit();
			Intent intent = new Intent(this.context, SharePhotoActivity.class);
			this.context.startActivity(intent);
		} else {
			Toast.makeText(this.context, "Saving Failed", Toast.LENGTH_SHORT).show();
		}
		super.onPostExecute(result);
	}

	@Override
	protected Void doInBackground(Void... params) {
		return savePhoto(params);
	}

	@Override
	protected void onPostExecute(Void result) {
		finishSaving(result);
	}

	@Override
	protected void onPreExecute() {
		// Created here on the UI thread and dismissed in finishSaving.
		this.activity.savingDialog = new ProgressDialogHelper(this.activity);
		this.activity.savingDialog.setMessage("Saving Photo...");
		this.activity.savingDialog.show();
		super.onPreExecute();
	}
}
