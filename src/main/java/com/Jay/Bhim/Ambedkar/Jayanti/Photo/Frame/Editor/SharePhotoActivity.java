/*
 * Reads the static PhotoApplication.selectedPath once at creation, to show the PNG, and again at
 * each share. The share button sends an ACTION_SEND with a file URI and the image/png type through
 * the system chooser, so any app that accepts images can receive it.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.frame.saved.PhotoApplication;

import java.io.File;

/**
 * Opened by every save task: shows the saved PNG at PhotoApplication.selectedPath and shares it.
 */
public class SharePhotoActivity extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_photo_activity);
        ((ImageView) findViewById(R.id.imgShare)).setImageBitmap(BitmapFactory.decodeFile(PhotoApplication.selectedPath));
        findViewById(R.id.btnShare).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/png");
        share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(PhotoApplication.selectedPath)));
        startActivity(Intent.createChooser(share, getString(R.string.share_photo)));
    }
}
