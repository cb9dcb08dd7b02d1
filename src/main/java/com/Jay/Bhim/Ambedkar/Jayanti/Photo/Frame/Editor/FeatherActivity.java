/*
 * Shows ErasorActivity's static finalBitmap full screen. In the same onCreate it writes the bitmap
 * as a lossless PNG named <app_name>_<millis>.png, so every time this screen opens a new file is
 * saved. Success is reported in a toast with the absolute path, and any failure is only printed.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Shows the eraser's result (ErasorActivity.finalBitmap) and keeps it as a PNG cut-out in
 * DCIM/<app_name>/, the folder the portrait and landscape editors list their cut-outs from.
 */
public class FeatherActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ImageView imageView = new ImageView(this);
        imageView.setImageBitmap(ErasorActivity.finalBitmap);
        setContentView(imageView);
        final File folder = new File(Environment.getExternalStorageDirectory() + "/DCIM/"
                + getString(R.string.app_name) + "/");
        // mkdirs creates the folder and its parents on first use. Its result is ignored, so a
        // folder that cannot be made shows up as the stream exception below.
        folder.mkdirs();
        final File file = new File(folder, getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".png");
        try {
            final FileOutputStream out = new FileOutputStream(file);
            ErasorActivity.finalBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            Toast.makeText(this, "Saved to " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }
}
