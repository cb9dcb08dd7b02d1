/*
 * Saves an edited bitmap off the UI thread. onPreExecute shows a progress dialog stored in
 * activity.savedImageManager; doInBackground trims the transparent margin, names the file and
 * calls activity.saveBitmapToFile; onPostExecute hides the dialog and, on success, records the
 * saved path in PhotoApplication and the activity's preferences before opening SharePhotoActivity
 * and showing an interstitial ad.
 */
package com.bramerel.frame.crop.image;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.SharePhotoActivity;
import com.bramerel.frame.ProgressDialogHelper;
import com.bramerel.frame.saved.PhotoApplication;

import java.util.Calendar;

public class SavePhotoTask extends AsyncTask<Void, Void, Void> {
    final CropPhotoPortActivity activity;
    private Context context;
    private Bitmap bitmap;
    /**
     * Size is read in the constructor; a zero width or height skips the save, leaving saved false
     * so the failure toast appears.
     */
    private int width;
    private int height;
    /**
     * Written on the background thread and read in onSaveResult on the UI thread after
     * doInBackground returns.
     */
    private boolean saved;


    public SavePhotoTask(CropPhotoPortActivity activity, Context context, Bitmap bmp) {
        this.activity = activity;
        this.context = context;
        this.width = bmp.getWidth();
        this.height = bmp.getHeight();
        this.bitmap = bmp;
    }

    // Trims fully transparent borders around the drawn content
    private Bitmap cropToContent(Bitmap bmp) {
        int x, y, width = bmp.getWidth(), height = bmp.getHeight();
        // Bounds start inverted so the first content pixel sets all four of them.
        int top = height, bottom = 0, left = width, right = 0;
        // y walks columns and x walks rows, so getPixel(y, x) reads column y of row x; top and
        // bottom track rows, left and right track columns. A pixel counts as content when its
        // packed ARGB value is non-zero.
        for (y = 0; y < bmp.getWidth(); ++y) {
            for (x = 0; x < bmp.getHeight(); ++x) {
                if (bmp.getPixel(y, x) != 0) {
                    top = (top > x) ? x : top;
                    bottom = (bottom < x) ? x : bottom;
                    left = (left > y) ? y : left;
                    right = (right < y) ? y : right;
                }
            }
        }
        // Non-zero pixels spanning columns 10..20 and rows 5..8 give an 11 by 4 crop at (10, 5).
        // With no content the size is not positive, and the bitmap is returned unchanged.
        width = right - left + 1;
        height = bottom - top + 1;
        if (width > 0 && height > 0)
            return Bitmap.createBitmap(bmp, left, top, width, height);
        else
            return bmp;
    }

    protected Void saveInBackground(Void... params) {
        if (width != 0 && height != 0) {
            bitmap = cropToContent(bitmap);
            // savedImageName names the file and is read again in onSaveResult to rebuild the path, so
            // it must not change in between.
            PhotoApplication.savedImageName = context.getString(R.string.app_name) + "_" + Calendar.getInstance().getTimeInMillis();
            saved = activity.saveBitmapToFile("", 100, bitmap);
        }
        return null;
    }

    protected void onSaveResult(Void result) {
        if (activity.savedImageManager != null) {
            activity.savedImageManager.hide();
        }
        if (saved) {
            Toast.makeText(context, "Saving photo in your Creations", Toast.LENGTH_SHORT).show();
            activity.prefsEditor.putInt("sharecollage", 2);
            // selectedPath and the "path" preference both get external storage /DCIM/<app
            // name>/saved/<savedImageName>.png; commit then writes both preference changes
            // synchronously.
            PhotoApplication.selectedPath = Environment.getExternalStorageDirectory() + "/DCIM/" + activity.getApplicationContext().getResources().getString(R.string.app_name) + "/saved/" + PhotoApplication.savedImageName + ".png";
            activity.prefsEditor.putString("path", Environment.getExternalStorageDirectory() + "/DCIM/" + activity.getApplicationContext().getResources().getString(R.string.app_name) + "/saved/" + PhotoApplication.savedImageName + ".png");
            activity.prefsEditor.commit();
            Intent share = new Intent(context, SharePhotoActivity.class);
            context.startActivity(share);
            activity.showInterstitialAd();
        } else {
            Toast.makeText(context, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
        super.onPostExecute(result);
    }

    /**
     * Runs on a worker thread; all UI work stays in onPreExecute and onPostExecute.
     */
    @Override
    protected Void doInBackground(final Void... params) {
        return saveInBackground(params);
    }

    @Override
    protected void onPostExecute(final Void result) {
        onSaveResult(result);
    }

    /**
     * Runs on the UI thread before doInBackground, so the dialog is visible for the whole save.
     */
    @Override
    protected void onPreExecute() {
        activity.savedImageManager = new ProgressDialogHelper(activity);
        activity.savedImageManager.setMessage("Saving Photo...");
        activity.savedImageManager.show();
        super.onPreExecute();
    }
}
