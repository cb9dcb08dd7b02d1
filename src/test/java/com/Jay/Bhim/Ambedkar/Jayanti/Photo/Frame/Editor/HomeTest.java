/*
 * Checks navigation from the home screen, ChooseOptionActivity. Each button starts its screen, and
 * that screen sets up without finishing. The eraser button goes through the photo picker first and
 * passes the picked path on. The share screen shows the PNG named by PhotoApplication.selectedPath
 * and sends it.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.bramerel.frame.MyPhotoFrameActivity;
import com.bramerel.frame.blender.PhotoBlenderActivity;
import com.bramerel.frame.crop.image.CropPhotoLandActivity;
import com.bramerel.frame.crop.image.CropPhotoPortActivity;
import com.bramerel.frame.gallery.PhotoPickerActivity;
import com.bramerel.frame.saved.PhotoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest {

    @Test
    public void eachButtonOpensItsScreen() {
        Activity home = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
        // These are parallel arrays: the button at index i must start screens[i].
        int[] buttons = {R.id.btnPhotoFrame, R.id.btnPortrait, R.id.btnLandscape, R.id.btnBlender};
        Class<?>[] screens = {MyPhotoFrameActivity.class, CropPhotoPortActivity.class,
                CropPhotoLandActivity.class, PhotoBlenderActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            home.findViewById(buttons[i]).performClick();
            // Taking the intent removes it from the queue, so the next iteration sees only the
            // next button's start.
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The screen is built from the intent the home screen sent, so any extras it adds
            // reach the screen.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), started).setup().get();
            assertFalse(screen.isFinishing());
        }
    }

    @Test
    public void eraserOpensWithThePickedPhoto() {
        Activity home = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
        home.findViewById(R.id.btnEraser).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(108, pick.requestCode);
        // The path need not exist: the test only checks that it is stored in the static
        // selectedImage and that ErasorActivity starts next.
        shadowOf(home).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", "/photo.png"));
        assertEquals("/photo.png", ChooseOptionActivity.selectedImage);
        assertEquals(ErasorActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareScreenShowsAndSendsTheSavedPng() throws Exception {
        File png = new File(Environment.getExternalStorageDirectory(), "DCIM/saved.png");
        png.getParentFile().mkdirs();
        Bitmap saved = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        saved.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            saved.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file and selectedPath are both in place before the share screen is built.
        PhotoApplication.selectedPath = png.getPath();
        Activity share = Robolectric.buildActivity(SharePhotoActivity.class).setup().get();
        ImageView shown = share.findViewById(R.id.imgShare);
        // A red pixel shows that the decoded file itself is displayed.
        assertEquals(Color.RED, ((BitmapDrawable) shown.getDrawable()).getBitmap().getPixel(1, 1));
        share.findViewById(R.id.btnShare).performClick();
        // The started intent carries the actual send inside EXTRA_INTENT, so that is unwrapped
        // first.
        Intent send = shadowOf(share).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The stream is a file Uri of the same path.
        assertEquals(Uri.fromFile(png), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
