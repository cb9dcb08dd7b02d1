/*
 * Drives PhotoPickerActivity as the eraser and the portrait crop editor open it, then checks
 * CropHandle's geometry on its own. setUp registers MediaStoreProvider under the MediaStore
 * authority, runs AsyncTask work inline and writes three JPEGs, two in Holiday and one in Camera,
 * so album and photo lists are known. Tests read the picker's fields directly and hand its result
 * back with receiveResult to see what the caller does with it. CropEdge positions are shared
 * static state, so window sets all four edges before each handle check.
 */
package com.bramerel.frame.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.ChooseOptionActivity;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.ErasorActivity;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.bramerel.frame.crop.image.CropPhotoPortActivity;
import com.bramerel.frame.crop.samples.CropEdge;
import com.bramerel.frame.crop.samples.CropHandle;
import com.bramerel.frame.saved.PhotoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import devicestore.MediaStoreProvider;

/**
 * NATIVE graphics is needed so JPEG encoding, decoding, rotation and cropping produce real pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PickerTest {
    /**
     * The two Holiday photos; newer has the later modification time, which the provider reports as
     * date_added and date_modified.
     */
    File older;
    File newer;

    /** A 400x300 JPEG, left half red and right half blue. */
    static File photo(String name, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        c.drawColor(Color.RED);
        // Clipping to the right half before the second fill leaves red where x < 200 and blue
        // where x >= 200.
        c.clipRect(200, 0, 400, 300);
        c.drawColor(Color.BLUE);
        FileOutputStream out = new FileOutputStream(file);
        b.compress(Bitmap.CompressFormat.JPEG, 95, out);
        out.close();
        // The provider reports this time divided by 1000, e.g. 1600000000000 becomes 1600000000.
        file.setLastModified(modified);
        return file;
    }

    @Before
    public void setUp() throws Exception {
        Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
        // The background part of each AsyncTask then runs at once on the calling thread; what it
        // posts to the main looper still waits for idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        older = photo("Pictures/Holiday/a.jpg", 1000000000000L);
        newer = photo("Pictures/Holiday/b.jpg", 1600000000000L);
        photo("DCIM/Camera/c.jpg", 1000000000000L);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(AbsListView list, int position) {
        // A fresh row view is built from the adapter and clicked with its position as id; idle
        // then runs whatever the click posted.
        View row = list.getAdapter().getView(position, null, list);
        list.performItemClick(row, position, position);
        idle();
    }

    /** Opens the picker as the activity's click started it. */
    static PhotoPickerActivity picker(Intent asked) {
        // Fails unless the click asked for the picker; building from that same intent passes the
        // caller's extras on.
        assertEquals(PhotoPickerActivity.class.getName(), asked.getComponent().getClassName());
        return Robolectric.buildActivity(PhotoPickerActivity.class, asked).setup().get();
    }

    static void drag(View view, float x, float y, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    @Test
    public void eraserPicksAPhotoFromAnAlbum() {
        Activity home = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
        home.findViewById(R.id.btnEraser).performClick();
        Intent asked = shadowOf(home).getNextStartedActivity();
        PhotoPickerActivity picker = picker(asked);

        // Albums sorted by title, the first one shown.
        AbsListView albums = picker.listView;
        // Two buckets exist, Camera with one photo and Holiday with two; Camera sits at position 0
        // and fills the grid at start.
        assertEquals(2, albums.getAdapter().getCount());
        View first = albums.getAdapter().getView(0, null, albums);
        assertEquals("Camera", ((TextView) first.findViewById(R.id.txtItemAlbum)).getText().toString());
        GridView grid = (GridView) picker.findViewById(R.id.gridImage);
        assertEquals(1, grid.getAdapter().getCount());

        click(albums, 1);
        assertEquals(2, grid.getAdapter().getCount());
        click(grid, 0);

        // The newest photo of Holiday comes back.
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(newer.getPath(), result.getStringExtra("path"));
        assertEquals(400, PhotoApplication.previewBitmap.getWidth());
        assertEquals(300, PhotoApplication.previewBitmap.getHeight());

        shadowOf(home).receiveResult(asked, Activity.RESULT_OK, result);
        // The caller keeps the path in the static selectedImage and starts ErasorActivity.
        assertEquals(newer.getPath(), ChooseOptionActivity.selectedImage);
        assertEquals(ErasorActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void portraitEditorCropsARotatedPhoto() {
        Activity home = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
        home.findViewById(R.id.btnPortrait).performClick();
        Activity editor = Robolectric.buildActivity(CropPhotoPortActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.cropImageRelBG).performClick();
        editor.findViewById(R.id.imageButtonAlbum).performClick();
        Intent asked = shadowOf(editor).getNextStartedActivity();
        PhotoPickerActivity picker = picker(asked);
        // Position 1 in the album list is Holiday, and grid position 1 there is a.jpg, the older
        // photo, as the returned path confirms.
        click(picker.listView, 1);
        click((GridView) picker.findViewById(R.id.gridImage), 1);

        assertTrue(picker.cropDialog.isShowing());
        assertEquals(View.GONE, picker.cropDialog.findViewById(R.id.linearCropBitmap1).getVisibility());
        picker.rotateButton.performClick();
        idle();
        Bitmap shown = picker.selectedBitmap;
        // Rotating turns 400x300 into 300x400, so the photo's red left half becomes its top 200
        // rows.
        assertEquals(300, shown.getWidth());
        assertEquals(400, shown.getHeight());

        // The portrait window is 3:4 on the photo, which shows at its own size; its top-left
        // corner is dragged in, the wider pull (x) deciding.
        View overlay = ((ViewGroup) picker.cropView).getChildAt(1);
        float left = CropEdge.LEFT.getPosition();
        float top = CropEdge.TOP.getPosition();
        drag(overlay, left, top, left + 30, top + 100);
        // With the window first spanning the 300-wide photo, the 30-pixel pull leaves 270 wide and
        // 3:4 gives 270 * 4 / 3 = 360 high; the 100-pixel downward pull is overruled.
        assertEquals(270, CropEdge.getWidth(), 0.01f);
        assertEquals(360, CropEdge.getHeight(), 0.01f);

        // The crop is the window's part of the turned photo, whose top 200 rows are red: the
        // window starts 40 rows down.
        picker.confirmButton.performClick();
        Bitmap cropped = PhotoApplication.previewBitmap;
        assertEquals(270, cropped.getWidth());
        assertEquals(360, cropped.getHeight());
        // The window starts 40 rows down, so crop row 150 is photo row 190 (red) and crop row 170
        // is photo row 210 (blue); the tolerance of 4 allows for JPEG.
        assertEquals(0xFF, Color.red(cropped.getPixel(100, 150)), 4);
        assertEquals(0xFF, Color.blue(cropped.getPixel(100, 170)), 4);
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(older.getPath(), shadowOf(picker).getResultIntent().getStringExtra("path"));

        shadowOf(editor).receiveResult(asked, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ImageView main = (ImageView) editor.findViewById(R.id.imgCropImageMain);
        assertSame(cropped, ((android.graphics.drawable.BitmapDrawable) main.getDrawable()).getBitmap());
    }

    @Test
    public void backReturnsNoResult() {
        Activity home = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
        // selectedImage is static and the eraser test sets it, so it is cleared here for the null
        // check after the cancel.
        ChooseOptionActivity.selectedImage = null;
        home.findViewById(R.id.btnEraser).performClick();
        Intent asked = shadowOf(home).getNextStartedActivity();
        PhotoPickerActivity picker = picker(asked);
        picker.onBackPressed();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        assertNull(shadowOf(picker).getResultIntent());

        shadowOf(home).receiveResult(asked, Activity.RESULT_CANCELED, null);
        assertNull(ChooseOptionActivity.selectedImage);
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    /**
     * CropEdge constants keep their positions between calls and tests, so every check sets all
     * four edges first.
     */
    static void window(float left, float top, float right, float bottom) {
        CropEdge.LEFT.setPosition(left);
        CropEdge.TOP.setPosition(top);
        CropEdge.RIGHT.setPosition(right);
        CropEdge.BOTTOM.setPosition(bottom);
    }

    static void assertWindow(float left, float top, float right, float bottom) {
        assertEquals(left, CropEdge.LEFT.getPosition(), 0.01f);
        assertEquals(top, CropEdge.TOP.getPosition(), 0.01f);
        assertEquals(right, CropEdge.RIGHT.getPosition(), 0.01f);
        assertEquals(bottom, CropEdge.BOTTOM.getPosition(), 0.01f);
    }

    @Test
    public void handlesMoveTheirEdgesWithinTheImage() {
        Rect image = new Rect(0, 0, 400, 400);
        // A free corner moves its two edges; a near bound snaps on.
        window(100, 100, 200, 200);
        // Right takes 250 directly; 398 lies 2 short of the bound 400, and the bottom snaps onto
        // it.
        CropHandle.BOTTOM_RIGHT.updateCropWindow(250, 398, 1, image, 3, false);
        assertWindow(100, 100, 250, 400);
        // An edge moves alone and keeps the window at least 40 wide.
        CropHandle.LEFT.updateCropWindow(300, 150, 1, image, 3, false);
        // Left pulled to 300 would cross right at 250, so it stops at 250 - 40 = 210.
        assertWindow(210, 100, 250, 400);
        // The centre keeps the size and stops at the image bound.
        window(100, 100, 200, 200);
        CropHandle.CENTER.updateCropWindow(380, 150, 1, image, 3, false);
        // Moving the centre from 150 to 380 would span 330..430; the window is shifted back to end
        // at 400, giving 300..400, while the unchanged y keeps 100..200.
        assertWindow(300, 100, 400, 200);
        // At a fixed 1:1 ratio a fixed corner follows the farther pulled side.
        window(100, 100, 200, 200);
        CropHandle.BOTTOM_RIGHT.updateCropWindow(300, 220, 1, image, 3, true);
        // The x pull is 100 and the y pull 20, so x wins and both sides become 200: right 300,
        // bottom 300.
        assertWindow(100, 100, 300, 300);
        // A dragged top edge widens the window both ways; the left side would leave the image, so
        // it stays at the bound, the right comes in as much and the top follows the ratio.
        window(20, 150, 120, 250);
        CropHandle.TOP.updateCropWindow(70, 50, 1, image, 3, true);
        // Both sides end at 140: left and right spread 20 each way, from 20..120 to 0..140, and
        // top follows at 250 - 140 = 110.
        assertWindow(0, 110, 140, 250);
    }
}
