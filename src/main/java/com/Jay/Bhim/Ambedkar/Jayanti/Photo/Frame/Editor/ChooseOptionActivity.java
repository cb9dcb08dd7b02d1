/*
 * Home screen that sends each button to an editor activity. Four buttons start their editor
 * straight away. The eraser button first opens the photo picker with its crop dialog turned off,
 * using request code 108. When the picker returns OK with data, its "path" extra is stored in the
 * static selectedImage before ErasorActivity starts, so the eraser reads the photo from this field
 * and not from an intent extra.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bramerel.frame.MyPhotoFrameActivity;
import com.bramerel.frame.blender.PhotoBlenderActivity;
import com.bramerel.frame.crop.image.CropPhotoLandActivity;
import com.bramerel.frame.crop.image.CropPhotoPortActivity;
import com.bramerel.frame.gallery.PhotoPickerActivity;

/**
 * The home screen: a button for each editor. The eraser first needs a photo, so its button opens
 * the picker and the eraser starts with the picked path in selectedImage.
 */
public class ChooseOptionActivity extends Activity implements View.OnClickListener {
    /** Path of the photo the eraser opens. */
    public static String selectedImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_option_activity);
        findViewById(R.id.btnPhotoFrame).setOnClickListener(this);
        findViewById(R.id.btnPortrait).setOnClickListener(this);
        findViewById(R.id.btnLandscape).setOnClickListener(this);
        findViewById(R.id.btnBlender).setOnClickListener(this);
        // All five buttons share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById(R.id.btnEraser).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnPhotoFrame:
                startActivity(new Intent(this, MyPhotoFrameActivity.class));
                break;
            case R.id.btnPortrait:
                startActivity(new Intent(this, CropPhotoPortActivity.class));
                break;
            case R.id.btnLandscape:
                startActivity(new Intent(this, CropPhotoLandActivity.class));
                break;
            case R.id.btnBlender:
                startActivity(new Intent(this, PhotoBlenderActivity.class));
                break;
            case R.id.btnEraser:
                Intent intent = new Intent(this, PhotoPickerActivity.class);
                intent.putExtra("cropDialog", false);
                // onActivityResult checks for 108. The frame editor uses the same code for its own
                // pick, but a result only ever comes back to the activity that asked for it.
                startActivityForResult(intent, 108);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing intent leaves selectedImage as it was and starts nothing.
        if (requestCode == 108 && resultCode == RESULT_OK && data != null) {
            selectedImage = data.getStringExtra("path");
            startActivity(new Intent(this, ErasorActivity.class));
        }
    }
}
