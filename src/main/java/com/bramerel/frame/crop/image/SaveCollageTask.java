/*
 * Saves a rendered landscape collage off the UI thread. onPreExecute shows a progress dialog
 * stored on the activity, and doInBackground trims the fully transparent borders and hands the
 * bitmap to the activity's saveImage. onPostExecute hides the dialog and either opens
 * SharePhotoActivity or shows a failure toast. The saved flag carries the outcome from the
 * background step to the UI step, and the image name travels through the shared
 * PhotoApplication.savedImageName.
 */
package com.bramerel.frame.crop.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.SharePhotoActivity;
import com.bramerel.frame.ProgressDialogHelper;
import com.bramerel.frame.saved.PhotoApplication;

import java.util.Calendar;

public class SaveCollageTask extends AsyncTask<Void, Void, Void>
{
	private int width;
	private int height;
	/**
	 * Set only in the background step and read in onPostExecute. It stays false when the bitmap
	 * has zero width or height.
	 */
	private boolean saved;
	private Bitmap bitmap;
	private Context context;
	final CropPhotoLandActivity activity;
	
	public SaveCollageTask(CropPhotoLandActivity cropPhotoLandActivity, Context context, Bitmap bitmap)
	{
		this.activity = cropPhotoLandActivity;
		this.context = context;
		// The size is taken at construction, so the zero check later tests the original bitmap,
		// not the trimmed one.
		width = bitmap.getWidth();
		height = bitmap.getHeight();
		this.bitmap = bitmap;
	}
	
	/**
	 * Finds the bounding box of all pixels not equal to Color.TRANSPARENT (0), so a pixel with
	 * zero alpha but non-zero colour bits still counts as content.
	 */
	private Bitmap trimTransparent(Bitmap b)
	{
	    int left, top, right, bottom;
	    // left and top start at the far edges so that the first content pixel pulls them in. right
	    // and bottom start at zero and only grow.
	    left = b.getWidth();
	    top = b.getHeight();
	    right = 0;
	    bottom = 0;
	    // The scan makes one getPixel call per pixel, e.g. 1,000,000 calls for a 1000x1000 bitmap.
	    for(int x = 0; x < b.getWidth(); x++){
	        for(int y = 0; y < b.getHeight(); y++){
	            if(b.getPixel(x, y) != Color.TRANSPARENT){
	                if(top > y){
	                    top = y;
	                }
	                if(bottom < y){
	                    bottom = y;
	                }
	                if(left > x){
	                    left = x;
	                }
	                if(right < x){
	                    right = x;
	                }
	            }
	        }
	    }

	    // The width is right - left + 1, so opaque columns 10..49 give 40. An all-transparent image
	    // leaves left above right; the size is then not positive and the bitmap comes back
	    // uncropped.
	    int trimmedWidth = right - left + 1;
	    int trimmedHeight = bottom - top + 1;
	    if( trimmedWidth > 0 && trimmedHeight > 0){
	        // The crop copies the box from (left, top). For columns 10..49 and rows 5..24 the
	        // result is 40x20.
	        b = Bitmap.createBitmap(b, left, top, trimmedWidth, trimmedHeight);
	    }

	    return b;
	}
	
	private void saveCollage()
	{
		// A zero-sized bitmap skips both trimming and saving, so saved stays false and the failure
		// toast appears.
		if (width!=0 && height!=0) {
			bitmap = trimTransparent(bitmap);
			// The name is app_name, an underscore and the current time in milliseconds. It is
			// stored globally because onPostExecute builds the saved path from it.
			PhotoApplication.savedImageName = context.getString(R.string.app_name)+"_"+ Calendar.getInstance().getTimeInMillis();
			saved = activity.saveImage("", 100, bitmap);
		}
		
	}
	
	@Override
	protected Void doInBackground(Void... params) {
		saveCollage();
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		if(this.activity.savedStore!= null) {
			this.activity.savedStore.hide();
		}
		if(this.saved)
		{
			Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
			// These preference writes only take effect at the commit call below.
			this.activity.prefEditor.putInt("sharecollage", 2);
			// selectedPath uses the app_name folder with a saved subfolder, while the "path"
			// preference uses PhotoApplication.savedFolderName, so the two strings can differ.
			PhotoApplication.selectedPath = Environment.getExternalStorageDirectory()+"/DCIM/"+this.activity.getApplicationContext().getResources().getString(R.string.app_name)+"/saved/"+PhotoApplication.savedImageName+".png";
			this.activity.prefEditor.putString("path", Environment.getExternalStorageDirectory()+"/DCIM/"+PhotoApplication.savedFolderName+"/"+PhotoApplication.savedImageName+".png");
			this.activity.prefEditor.commit();
			Intent intent=new Intent(context, SharePhotoActivity.class);
			context.startActivity(intent);
			// The share screen is started before the interstitial ad is shown.
			this.activity.showInterstitialAd();
		}
		else {
			Toast.makeText(context,
					"Saving Failed", Toast.LENGTH_SHORT).show();
		}
		
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		// The dialog is kept on the activity so that onPostExecute can hide it once the background
		// step ends.
		this.activity.savedStore = new ProgressDialogHelper(this.activity);
		this.activity.savedStore.setMessage("Saving Photo...");
		this.activity.savedStore.show();
		super.onPreExecute();
	}

	
}
