/*
 * Drives PhotoBlenderActivity under Robolectric, always entered from the home screen, through its
 * background sources, layer adding via the gallery and FLipAct, the opacity and feather bars,
 * touch gestures, delete and reset, saving, the guided first use and scaleToScreen. Every test
 * calls open() first because the blender field it sets is used by picked(), click() and
 * addLayer(). Results are read back partly from views and partly from static fields of
 * PhotoBlenderActivity such as previewImage and the seek bars. setUp makes background tasks run
 * inline and lets media-store queries be answered, so each step's outcome can be checked right
 * after the call that causes it.
 */
package com.bramerel.frame.blender;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.ChooseOptionActivity;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.SharePhotoActivity;
import com.bramerel.frame.saved.PhotoApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BlenderTest {
	/**
	 * Expected colour of the third texture: its centre pixel, and the top-left pixel of a saved
	 * PNG with that texture behind a centred layer.
	 */
	private static final int BG3 = Color.parseColor("#C9A227");
	/**
	 * Set by open(); the helpers below read it, so they fail if a test has not opened the blender.
	 */
	private PhotoBlenderActivity blender;

	@Before
	public void setUp() {
		// picked() looks up a written file by its path in the media store, so a provider must be
		// registered under the media store authority before any test queries it.
		Robolectric.setupContentProvider(devicestore.MediaStoreProvider.class, MediaStore.AUTHORITY);
		// Work handed to an AsyncTask runs at once on the calling thread, so bitmaps loaded in the
		// background are in place as soon as the click or result call returns.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/** Opens the blender from the home screen; past the guided use unless fresh. */
	private PhotoBlenderActivity open(boolean fresh) {
		// commit() writes before returning, so the activity built below already reads the value in
		// onCreate; fresh opens leave the preference untouched.
		if (!fresh)
			PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putInt("tut", 5).commit();
		// The blender is built from the intent the home screen's button actually starts, so it
		// gets whatever extras that screen sends.
		Activity home = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
		home.findViewById(R.id.btnBlender).performClick();
		blender = Robolectric.buildActivity(PhotoBlenderActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		return blender;
	}

	/**
	 * Writes a w by h JPEG under external storage whose left half is left and whose right half,
	 * from x = w / 2, is right; for w = 400 the right colour fills x 200 to 399. Even at quality
	 * 100 JPEG shifts colours slightly, hence near().
	 */
	private static File photo(String path, int left, int right, int w, int h) throws Exception {
		Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(left);
		Paint paint = new Paint();
		paint.setColor(right);
		new Canvas(bmp).drawRect(w / 2, 0, w, h, paint);
		File f = new File(Environment.getExternalStorageDirectory(), path);
		// Creates nested folders such as Pictures/bg before the stream opens; without them the
		// FileOutputStream fails.
		f.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(f)) {
			bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
		}
		return f;
	}

	/** The media store row's Uri of a photo, as the gallery hands it back. */
	private Uri picked(File f) {
		// Finds the row whose _data column equals the file path and appends its first column to
		// the images URI, giving a content URI like the gallery returns; if no row matches,
		// reading column 0 after moveToFirst fails the test.
		Cursor c = blender.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, "_data=?", new String[]{f.getPath()}, null);
		c.moveToFirst();
		Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getString(0));
		c.close();
		return uri;
	}

	/**
	 * Clicks the view, then asserts the activity it started for a result has the given action and
	 * request code, and returns it so the caller can feed back a result with receiveResult.
	 */
	private IntentForResult click(int id, String action, int request) {
		blender.findViewById(id).performClick();
		IntentForResult next = shadowOf(blender).getNextStartedActivityForResult();
		assertEquals(action, next.intent.getAction());
		assertEquals(request, next.requestCode);
		return next;
	}

	/** Adds the photo as a layer through the picker and FLipAct (flipped if asked), touches it and gives its view. */
	private ImageView addLayer(File f, boolean flip) {
		// Layer pictures come back on request 1; the blender then starts FLipAct for request 5,
		// whose finish result is handed back below.
		IntentForResult pick = click(R.id.buttonGallery1, Intent.ACTION_PICK, 1);
		shadowOf(blender).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked(f)));
		IntentForResult edit = shadowOf(blender).getNextStartedActivityForResult();
		assertEquals(5, edit.requestCode);
		Activity flipAct = Robolectric.buildActivity(FLipAct.class, edit.intent).setup().get();
		if (flip)
			flipAct.findViewById(R.id.buttonFlip).performClick();
		flipAct.findViewById(R.id.buttonFlipDone).performClick();
		// buttonFlipDone finishes FLipAct; its result code is passed to the blender as the answer
		// to request 5, with no data intent.
		assertTrue(flipAct.isFinishing());
		shadowOf(blender).receiveResult(edit.intent, shadowOf(flipAct).getResultCode(), null);
		// Runs work the blender posted when handling the result, such as attaching the new layer
		// to blenderFrame3.
		ShadowLooper.idleMainLooper();
		// The newest layer is the last child, so touching it selects the layer just added and not
		// an earlier one.
		View layer = blender.blenderFrame3.getChildAt(blender.blenderFrame3.getChildCount() - 1);
		touch(layer, MotionEvent.ACTION_DOWN, 5, 5);
		touch(layer, MotionEvent.ACTION_UP, 5, 5);
		// Returns the static previewImage, which the touch above is expected to point at the
		// selected layer's image view.
		return PhotoBlenderActivity.previewImage;
	}

	/**
	 * Builds one pointer per x, y pair, with ids 0 to n-1; four floats give two pointers, and an
	 * odd trailing value is ignored since n = length / 2 rounds down.
	 */
	private static void touch(View v, int action, float... xy) {
		int n = xy.length / 2;
		MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
		MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
		for (int i = 0; i < n; i++) {
			props[i] = new MotionEvent.PointerProperties();
			props[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
		}
		// Down time and event time are both now; the remaining arguments are meta state, button
		// state, x and y precision 1, device, edge flags, source and flags, all zero.
		long t = SystemClock.uptimeMillis();
		// Dispatched straight to v, so v's own touch handling sees the coordinates as given,
		// without a parent's hit testing.
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
	}

	private static Bitmap bitmap(ImageView v) {
		// Assumes the view holds a BitmapDrawable; any other drawable fails with a
		// ClassCastException.
		return ((BitmapDrawable) v.getDrawable()).getBitmap();
	}

	/** Colours match within JPEG's error. */
	private static void near(int expected, int actual) {
		// Checks each byte of the packed colour (blue, green, red, alpha at shifts 0, 8, 16, 24)
		// within 10; for example 0xFFFF0000 matches 0xFFF80305.
		for (int shift = 0; shift < 32; shift += 8)
			assertEquals(expected >>> shift & 255, actual >>> shift & 255, 10);
	}

	/**
	 * For an 8 by 8 bitmap this reads pixel (4, 4).
	 */
	private static int centre(Bitmap b) {
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	@Test
	public void backgroundComesFromTextureColourGalleryOrCamera() throws Exception {
		open(false);
		// The texture button opens the panel holding layoutTakeFromGallery; choosing a texture
		// closes it again.
		blender.findViewById(R.id.buttonTexture1).performClick();
		assertEquals(View.VISIBLE, PhotoBlenderActivity.layoutTakeFromGallery.getVisibility());
		blender.findViewById(R.id.buttonBlenderBG3).performClick();
		assertEquals(View.GONE, PhotoBlenderActivity.layoutTakeFromGallery.getVisibility());
		Bitmap texture = bitmap(blender.blendImageView);
		assertEquals(BG3, centre(texture));

		// Accepting the colour dialog without changing its choice is expected to give white, at
		// the texture's width.
		blender.findViewById(R.id.buttonColor).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals(Color.WHITE, centre(bitmap(blender.blendImageView)));
		assertEquals(texture.getWidth(), bitmap(blender.blendImageView).getWidth());

		// A picked file that isn't a photo leaves the background as it was.
		File broken = photo("Pictures/bg/broken.jpg", Color.RED, Color.RED, 8, 8);
		// Truncates the just written file to zero bytes, so its media store row exists but
		// decoding yields nothing; the background must stay white.
		new FileOutputStream(broken).close();
		// Background pictures use request 3, unlike layer pictures on request 1.
		IntentForResult pick = click(R.id.buttonGallery, Intent.ACTION_PICK, 3);
		shadowOf(blender).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked(broken)));
		assertEquals(Color.WHITE, centre(bitmap(blender.blendImageView)));

		pick = click(R.id.buttonGallery, Intent.ACTION_PICK, 3);
		File red = photo("Pictures/bg/red.jpg", Color.RED, Color.RED, 800, 600);
		shadowOf(blender).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked(red)));
		Bitmap bg = bitmap(blender.blendImageView);
		near(Color.RED, centre(bg));
		// An 800 by 600 photo is scaled to the full screen width.
		assertEquals(blender.getResources().getDisplayMetrics().widthPixels, bg.getWidth());

		// The camera is started on request 4 with an output URI; the test writes the picture to
		// that URI's path, taken relative to external storage, before replying RESULT_OK without
		// data, as a camera app would.
		IntentForResult camera = click(R.id.buttonCamera, MediaStore.ACTION_IMAGE_CAPTURE, 4);
		Uri out = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		photo(out.getPath().substring(Environment.getExternalStorageDirectory().getPath().length()), Color.BLUE, Color.BLUE, 300, 400);
		shadowOf(blender).receiveResult(camera.intent, Activity.RESULT_OK, null);
		near(Color.BLUE, centre(bitmap(blender.blendImageView)));
	}

	@Test
	public void addedLayerIsFlippedAndFeatheredOverTheBackground() throws Exception {
		open(false);
		ImageView layer = addLayer(photo("Pictures/a/layer.jpg", Color.BLUE, Color.GREEN, 400, 300), true);
		assertEquals(1, blender.blenderFrame3.getChildCount());
		// New layers start at image alpha 125.
		assertEquals(125, layer.getImageAlpha());
		Bitmap b = bitmap(layer);
		// The layer's content description holds its feather radius in pixels as a decimal number.
		int r = Integer.parseInt(layer.getContentDescription().toString());
		// Feathering fades the edges: the centre stays opaque, pixel 1 is under alpha 60, and at
		// the radius r the alpha is still under 200.
		assertEquals(255, Color.alpha(centre(b)));
		assertTrue(Color.alpha(b.getPixel(1, b.getHeight() / 2)) < 60);
		assertTrue(Color.alpha(b.getPixel(r, b.getHeight() / 2)) < 200);
		// flipped: the green half is now on the left
		near(Color.GREEN, b.getPixel(b.getWidth() / 4, b.getHeight() / 2) | Color.BLACK);
	}

	@Test
	public void opacityAndFeatherBarsActOnTheTouchedLayer() throws Exception {
		open(false);
		ImageView layer = addLayer(photo("Pictures/a/layer.jpg", Color.BLUE, Color.BLUE, 400, 300), false);
		int r = Integer.parseInt(layer.getContentDescription().toString());
		blender.findViewById(R.id.buttonAdjust1).performClick();
		// buttonAdjust1 shows the bar layout; bar progress 55 is expected to give image alpha 200.
		assertEquals(View.VISIBLE, PhotoBlenderActivity.seekbarLayout.getVisibility());
		PhotoBlenderActivity.adjustSeekBar.setProgress(55);
		assertEquals(200, layer.getImageAlpha());
		SeekBar feather = PhotoBlenderActivity.featherSeekBar;
		// The feather bar starts at the touched layer's current radius.
		assertEquals(r, feather.getProgress());
		// Lays out the feather bar so its height and padding are real before it is touched.
		ShadowLooper.idleMainLooper();
		int y = feather.getHeight() / 2;
		// Tapping just inside the left padding puts the bar near its minimum, so the radius must
		// fall below a quarter of r and the pixel at the old radius becomes almost opaque.
		touch(feather, MotionEvent.ACTION_DOWN, feather.getPaddingLeft() + 1, y);
		touch(feather, MotionEvent.ACTION_UP, feather.getPaddingLeft() + 1, y);
		ShadowLooper.idleMainLooper();
		assertTrue(Integer.parseInt(layer.getContentDescription().toString()) < r / 4);
		Bitmap b = bitmap(layer);
		assertTrue(Color.alpha(b.getPixel(r, b.getHeight() / 2)) > 250);
	}

	@Test
	public void layerMovesScalesAndTurnsByTouch() throws Exception {
		open(false);
		// Touches go to the layer's container, the parent of its image view, which is the view
		// moved, scaled and turned.
		View rl = (View) addLayer(photo("Pictures/a/layer.jpg", Color.BLUE, Color.BLUE, 400, 300), false).getParent();
		// Dragging one finger from (10, 10) to (30, 50) moves the layer by (20, 40).
		touch(rl, MotionEvent.ACTION_DOWN, 10, 10);
		touch(rl, MotionEvent.ACTION_MOVE, 30, 50);
		assertEquals(20, rl.getTranslationX(), 0.01);
		assertEquals(40, rl.getTranslationY(), 0.01);
		// A second pointer goes down at (50, 50), action index 1; the vector between the fingers
		// is (20, 0). Moving it to (30, 90) makes the vector (0, 40): twice as long and turned 90
		// degrees, so scale 2 and rotation 90.
		touch(rl, MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT, 30, 50, 50, 50);
		touch(rl, MotionEvent.ACTION_MOVE, 30, 50, 30, 90);
		assertEquals(90, rl.getRotation(), 0.5);
		assertEquals(2, rl.getScaleX(), 0.01);
	}

	@Test
	public void deleteRemovesTheTouchedLayerAndResetRemovesAll() throws Exception {
		open(false);
		File f = photo("Pictures/a/layer.jpg", Color.BLUE, Color.BLUE, 200, 200);
		ImageView first = addLayer(f, false);
		addLayer(f, false);
		// Touching the first layer's container selects it; delete must remove that one, leaving
		// the second as the only child.
		touch((View) first.getParent(), MotionEvent.ACTION_DOWN, 5, 5);
		blender.findViewById(R.id.buttonDelete).performClick();
		assertEquals(1, blender.blenderFrame3.getChildCount());
		assertNotEquals(first.getParent(), blender.blenderFrame3.getChildAt(0));
		addLayer(f, false);
		// Reset removes every layer, including one added after a delete.
		blender.findViewById(R.id.buttonReset).performClick();
		assertEquals(0, blender.blenderFrame3.getChildCount());
	}

	@Test
	public void savedPngHoldsBackgroundAndLayer() throws Exception {
		open(false);
		blender.findViewById(R.id.buttonBlenderBG3).performClick();
		addLayer(photo("Pictures/a/layer.jpg", Color.BLUE, Color.BLUE, 400, 400), false);
		// Lays out blenderFrame3 so the saved image has its real size.
		ShadowLooper.idleMainLooper();
		// Saving starts SharePhotoActivity and leaves the file's path in
		// PhotoApplication.selectedPath, inside DCIM/<app name>/saved/.
		blender.findViewById(R.id.buttonSave).performClick();
		assertEquals(SharePhotoActivity.class.getName(), shadowOf(blender).getNextStartedActivity().getComponent().getClassName());
		File saved = new File(PhotoApplication.selectedPath);
		assertTrue(saved.getPath().contains("/DCIM/" + blender.getString(R.string.app_name) + "/saved/"));
		Bitmap png = BitmapFactory.decodeFile(saved.getPath());
		assertEquals(blender.blenderFrame3.getWidth(), png.getWidth());
		// The corner shows plain texture because the layer sits only over the middle of the frame.
		assertEquals(BG3, png.getPixel(0, 0));
		// blue at alpha 125 over the texture
		int mix = centre(png);
		// Source-over at alpha 125 gives each channel (background * 130 + layer * 125) / 255: red
		// 201 * 130 / 255 = 102, green 162 * 130 / 255 = 82, blue (39 * 130 + 255 * 125) / 255 =
		// 144.
		near(Color.rgb((0xC9 * 130 + 0) / 255, (0xA2 * 130) / 255, (0x27 * 130 + 255 * 125) / 255), mix);
	}

	@Test
	public void guidedUseStartsAtFirstOpeningAndEndsWithEveryControlEnabled() throws Exception {
		open(true);
		// Indices 0 to 5 of this array are the positions passed to assertEnabled.
		int[] buttons = {R.id.buttonTexture1, R.id.buttonGallery1, R.id.buttonAdjust1, R.id.buttonDelete, R.id.buttonReset, R.id.buttonSave};
		// At first use only the texture button works and the background label is shown.
		assertEnabled(buttons, 0);
		assertEquals(View.VISIBLE, PhotoBlenderActivity.backgroundLabel.getVisibility());
		// Choosing a texture enables the gallery button; adding a layer then enables adjust.
		blender.findViewById(R.id.buttonBlenderBG2).performClick();
		assertEnabled(buttons, 1);
		assertEquals(View.VISIBLE, PhotoBlenderActivity.addImageLabel.getVisibility());
		addLayer(photo("Pictures/a/layer.jpg", Color.BLUE, Color.BLUE, 200, 200), false);
		assertEnabled(buttons, 2);
		blender.findViewById(R.id.buttonAdjust1).performClick();
		assertEquals(View.VISIBLE, PhotoBlenderActivity.touchLabel.getVisibility());
		// Lays out the opacity bar so a touch at its middle lands on it.
		ShadowLooper.idleMainLooper();
		SeekBar opacity = PhotoBlenderActivity.adjustSeekBar;
		touch(opacity, MotionEvent.ACTION_DOWN, opacity.getWidth() / 2, opacity.getHeight() / 2);
		touch(opacity, MotionEvent.ACTION_UP, opacity.getWidth() / 2, opacity.getHeight() / 2);
		// Touching the bar disables every button and shows the done label; a touch on
		// layoutBlender4 then enables them all and hides it.
		assertEnabled(buttons);
		assertEquals(View.VISIBLE, PhotoBlenderActivity.doneLabel.getVisibility());
		touch(PhotoBlenderActivity.layoutBlender4, MotionEvent.ACTION_DOWN, 1, 1);
		assertEnabled(buttons, 0, 1, 2, 3, 4, 5);
		assertEquals(View.GONE, PhotoBlenderActivity.doneLabel.getVisibility());
		// A second fresh open, with no preference written by the test, must skip the guided use,
		// so finishing it is stored.
		open(true);
		assertEnabled(buttons, 0, 1, 2, 3, 4, 5);
		assertEquals(View.GONE, PhotoBlenderActivity.backgroundLabel.getVisibility());
	}

	/**
	 * Arrays.binarySearch needs the enabled indices in ascending order, as every caller passes
	 * them; an empty list means all buttons must be disabled. Failure messages name the index.
	 */
	private void assertEnabled(int[] buttons, int... enabled) {
		for (int i = 0; i < buttons.length; i++)
			assertEquals("button " + i, java.util.Arrays.binarySearch(enabled, i) >= 0, blender.findViewById(buttons[i]).isEnabled());
	}

	@Test
	public void scaleToScreenFitsWidthOrFreeHeight() {
		open(false);
		DisplayMetrics m = blender.getResources().getDisplayMetrics();
		int w = m.widthPixels;
		// Free height is the screen height less the height of relBlender; the asserted sizes keep
		// each bitmap's aspect ratio.
		int free = m.heightPixels - blender.findViewById(R.id.relBlender).getHeight();
		assertTrue(free < m.heightPixels);
		// A bitmap twice the screen width is halved to w by w / 2; one w / 2 wide and 2 * free
		// tall is halved to w / 4 by free.
		Bitmap wide = blender.scaleToScreen(Bitmap.createBitmap(2 * w, w, Bitmap.Config.ARGB_8888));
		assertEquals(w + "x" + w / 2, wide.getWidth() + "x" + wide.getHeight());
		Bitmap tall = blender.scaleToScreen(Bitmap.createBitmap(w / 2, 2 * free, Bitmap.Config.ARGB_8888));
		assertEquals(w / 4 + "x" + free, tall.getWidth() + "x" + tall.getHeight());
		// Small bitmaps are enlarged: w / 4 by w / 8 becomes w by w / 2, 10 by 40 becomes free / 4
		// by free, and 10 by 14 becomes w by (int) (w * 1.4f).
		Bitmap small = blender.scaleToScreen(Bitmap.createBitmap(w / 4, w / 8, Bitmap.Config.ARGB_8888));
		assertEquals(w + "x" + w / 2, small.getWidth() + "x" + small.getHeight());
		Bitmap narrow = blender.scaleToScreen(Bitmap.createBitmap(10, 40, Bitmap.Config.ARGB_8888));
		assertEquals(free / 4 + "x" + free, narrow.getWidth() + "x" + narrow.getHeight());
		Bitmap portrait = blender.scaleToScreen(Bitmap.createBitmap(10, 14, Bitmap.Config.ARGB_8888));
		assertEquals(w + "x" + (int) (w * 1.4f), portrait.getWidth() + "x" + portrait.getHeight());
	}
}
