/*
 * Exercises the frame editor, MyPhotoFrameActivity, as reached from the home screen. It covers the
 * frame strip, a picked photo placed in a shape mask and saved inside the frame, the text dialog's
 * styling, stickers with a confirmed delete, and the way home. The helpers idle the main looper
 * after each click so dialogs and posted work run before asserting. await polls with short sleeps
 * for slower results, such as the photo appearing or the save finishing. CropImageView.count is
 * read as the number of items placed on the picture.
 */
package com.bramerel.frame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.ChooseOptionActivity;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.SharePhotoActivity;
import com.bramerel.frame.gallery.PhotoPickerActivity;
import com.bramerel.frame.saved.PhotoApplication;
import com.bramerel.frame.sticker.view.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashSet;
import java.util.function.BooleanSupplier;

/** The photo frame editor, started from the home screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorTest {

	private static MyPhotoFrameActivity open() {
		Activity home = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
		home.findViewById(R.id.btnPhotoFrame).performClick();
		// The editor is built from the intent the home button started, so it gets whatever home
		// passes.
		MyPhotoFrameActivity a = Robolectric.buildActivity(MyPhotoFrameActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		idle();
		return a;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void await(BooleanSupplier done) throws InterruptedException {
		// Polls up to 300 rounds of 20 ms, about six seconds, before the final assertion fails.
		for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private static void click(View v) {
		v.performClick();
		idle();
	}

	private static Dialog dialog() {
		return ShadowDialog.getLatestDialog();
	}

	private static int pixel(android.graphics.drawable.Drawable d, int x, int y) {
		// This works only for BitmapDrawables; anything else fails the cast.
		return ((BitmapDrawable) d).getBitmap().getPixel(x, y);
	}

	/** Photo button, the picker answers with a blue photo; returns the shape dialog once the photo shows. */
	private static Dialog putPhoto(MyPhotoFrameActivity a) throws Exception {
		click(a.findViewById(R.id.frameRelPhoto));
		ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
		assertEquals(108, pick.requestCode);
		// The picker start is also dropped from the plain started queue, so later
		// getNextStartedActivity calls see only newer starts.
		shadowOf(a).getNextStartedActivity();
		File f = new File(Environment.getExternalStorageDirectory(), "Pictures/blue.png");
		f.getParentFile().mkdirs();
		Bitmap photo = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
		photo.eraseColor(Color.BLUE);
		try (FileOutputStream out = new FileOutputStream(f)) {
			photo.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", f.getPath()));
		// Waits until maskImage shows a drawable, the sign that the picked photo has been placed.
		await(() -> a.maskImage != null && a.maskImage.getDrawable() != null);
		return a.shapeDialog;
	}

	@Test
	public void frameStripShowsEachFrame() {
		MyPhotoFrameActivity a = open();
		View strip = a.findViewById(R.id.frameHSC);
		assertEquals(View.GONE, strip.getVisibility());
		click(a.findViewById(R.id.frameRelFrame));
		assertEquals(View.VISIBLE, strip.getVisibility());
		ViewGroup frames = (ViewGroup) a.findViewById(R.id.linFrames);
		ImageView main = (ImageView) a.findViewById(R.id.imgFrameMain);
		// Counting down ends on the first frame. Child n - 1 must show landscape_imageframe_n,
		// compared at pixel (2, 2) of the decoded resource.
		for (int n = 10; n >= 1; n--) {
			click(frames.getChildAt(n - 1));
			int res = a.getResources().getIdentifier("landscape_imageframe_" + n, "drawable", a.getPackageName());
			Bitmap frame = BitmapFactory.decodeResource(a.getResources(), res);
			assertEquals(frame.getPixel(2, 2), pixel(main.getDrawable(), 2, 2));
			// the window lets the picture through
			assertEquals(Color.TRANSPARENT, frame.getPixel(100, 75));
		}
		click(a.findViewById(R.id.frameRelFrame));
		assertEquals(View.GONE, strip.getVisibility());
	}

	/** Photo into a shape, the mask's effect on its pixels, onto the picture, then saved inside the frame. */
	@Test
	public void shapedPhotoIsSavedInsideTheFrame() throws Exception {
		MyPhotoFrameActivity a = open();
		Dialog shapes = putPhoto(a);
		assertTrue(shapes.isShowing());
		click(shapes.findViewById(R.id.btnShapeGallery));
		// The gallery button reopens the picker with the same request code.
		assertEquals(108, shadowOf(a).getNextStartedActivityForResult().requestCode);
		shadowOf(a).getNextStartedActivity();
		// every shape button sets its own background
		ViewGroup buttons = (ViewGroup) shapes.findViewById(R.id.linShapes);
		HashSet<Object> backgrounds = new HashSet<Object>();
		for (int i = 0; i < buttons.getChildCount(); i++) {
			click(buttons.getChildAt(i));
			// Drawables from the same resource share a constant state, so the set counts distinct
			// backgrounds; a count of 59 means every button set a different one.
			backgrounds.add(a.shapeLayout2.getBackground().getConstantState());
		}
		assertEquals(59, backgrounds.size());
		// the mask keeps the photo where it is opaque and clears it where it is not
		Bitmap masked = MyPhotoFrameActivity.captureView(a.maskLayout);
		// The centre lies in the opaque part of the mask and keeps the photo's blue; the corner
		// lies outside the mask and is cleared.
		assertEquals(Color.BLUE, masked.getPixel(masked.getWidth() / 2, masked.getHeight() / 2));
		assertEquals(Color.TRANSPARENT, masked.getPixel(0, 0));
		// Without a mask the layout draws its children plainly, so the corner is blue; the mask is
		// set back before applying.
		a.maskLayout.setMask(null);
		assertEquals(Color.BLUE, MyPhotoFrameActivity.captureView(a.maskLayout).getPixel(0, 0));
		a.maskLayout.setMask(R.drawable.white_mask_1);

		click(shapes.findViewById(R.id.btnShapeApply));
		assertFalse(shapes.isShowing());
		// Applying places the shaped photo on the picture as one item.
		assertEquals(1, CropImageView.count);

		click(a.findViewById(R.id.frameRelSave));
		// Saving ends by starting the share screen, which may take several idles.
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		assertEquals(SharePhotoActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		File saved = new File(PhotoApplication.selectedPath);
		// The saved path is handed over in PhotoApplication.selectedPath.
		assertEquals(new File(Environment.getExternalStorageDirectory(), "DCIM/Photo Frame Editor/saved"), saved.getParentFile());
		Bitmap png = BitmapFactory.decodeFile(saved.getPath());
		// This is the reference colour of the first frame, the one shown when none has been
		// picked.
		int frame = BitmapFactory.decodeResource(a.getResources(), R.drawable.landscape_imageframe_1).getPixel(2, 2);
		int frames = 0, photos = 0;
		for (int x = 0; x < png.getWidth(); x++) {
			for (int y = 0; y < png.getHeight(); y++) {
				frames += png.getPixel(x, y) == frame ? 1 : 0;
				photos += png.getPixel(x, y) == Color.BLUE ? 1 : 0;
			}
		}
		// Each exact colour must fill over 1000 pixels, so the PNG holds both the frame and the
		// photo, not just one over the other.
		assertTrue(frames > 1000);
		assertTrue(photos > 1000);
	}

	@Test
	public void closeLeavesThePictureAlone() throws Exception {
		MyPhotoFrameActivity a = open();
		Dialog shapes = putPhoto(a);
		click(shapes.findViewById(R.id.btnShapeClose));
		assertFalse(shapes.isShowing());
		// Closing the dialog places nothing.
		assertEquals(0, CropImageView.count);
	}

	private static void openText(MyPhotoFrameActivity a, String text) {
		click(a.findViewById(R.id.frameRelText));
		// The text goes straight into textInput, the field that the dialog opened by the text
		// button styles.
		a.textInput.setText(text);
	}

	private static void tapCell(Dialog d, int grid, int pos) {
		// Builds a fresh cell from the adapter and clicks its first child, so the listener
		// attached in getView is what runs, not the grid's own item click.
		GridView g = (GridView) d.findViewById(grid);
		((ViewGroup) g.getAdapter().getView(pos, null, g)).getChildAt(0).performClick();
		idle();
	}

	@Test
	public void styledTextBecomesASticker() {
		MyPhotoFrameActivity a = open();
		openText(a, "Hello");
		Dialog d = dialog();
		click(d.findViewById(R.id.txtTextDialog));
		android.graphics.Typeface before = a.textInput.getTypeface();
		tapCell(d, R.id.gv1TextDialog, 14);
		// Typefaces are compared by identity: cell 14 must set a different Typeface object.
		assertFalse(before == a.textInput.getTypeface());
		click(d.findViewById(R.id.colorTextDialog));
		tapCell(d, R.id.gv2TextDialog, 4);
		assertEquals(Color.RED, a.textInput.getCurrentTextColor());
		click(d.findViewById(R.id.bgTextDialog));
		assertEquals(View.VISIBLE, d.findViewById(R.id.linTextDialog3).getVisibility());
		tapCell(d, R.id.gv3TextDialog, 5);
		((SeekBar) d.findViewById(R.id.seekbar1TextDialog)).setProgress(128);
		// Progress 128 becomes the alpha of cell 5's green, giving 0x80 over 0, 255, 0.
		assertEquals(Color.argb(128, 0, 255, 0), ((ColorDrawable) a.textInput.getBackground()).getColor());
		click(d.findViewById(R.id.saveTextDialog));
		assertEquals(1, CropImageView.count);
		assertFalse(d.isShowing());
	}

	@Test
	public void emptyTextIsRefused() {
		MyPhotoFrameActivity a = open();
		openText(a, "");
		click(dialog().findViewById(R.id.saveTextDialog));
		// An empty field is refused with a toast, nothing is placed and the dialog stays open.
		assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
		assertEquals(0, CropImageView.count);
		assertTrue(dialog().isShowing());
	}

	@Test
	public void alignmentCyclesCentreLeftRight() {
		MyPhotoFrameActivity a = open();
		openText(a, "Hi");
		// Starting from centre, each press moves to left, right, centre and back to left; the mask
		// drops the vertical part of the gravity.
		int[] expected = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT};
		assertEquals(Gravity.CENTER_HORIZONTAL, a.textInput.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		for (int g : expected) {
			click(dialog().findViewById(R.id.alignTextDialog));
			assertEquals(g, a.textInput.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
		}
	}

	private static void answer(int button) {
		((AlertDialog) dialog()).getButton(button).performClick();
		idle();
	}

	@Test
	public void colourMarkersOpenThePickerOrClearTheBackground() {
		MyPhotoFrameActivity a = open();
		openText(a, "Hi");
		Dialog d = dialog();
		// #123123 as text colour opens the picker, whose OK gives its colour (red)
		click(d.findViewById(R.id.colorTextDialog));
		tapCell(d, R.id.gv2TextDialog, 0);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.RED, a.textInput.getCurrentTextColor());
		// as backgrounds, #f2f1f0 opens the picker and #123123 clears
		click(d.findViewById(R.id.bgTextDialog));
		tapCell(d, R.id.gv3TextDialog, 1);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(Color.RED, ((ColorDrawable) a.textInput.getBackground()).getColor());
		// The picked colour is also kept in textBackgroundColor.
		assertEquals(Color.RED, a.textBackgroundColor);
		// also after the opacity bar was lowered
		((SeekBar) d.findViewById(R.id.seekbar1TextDialog)).setProgress(100);
		tapCell(d, R.id.gv3TextDialog, 0);
		// Cell 0 clears to fully transparent. Cell 5 gives opaque green even with the bar at 100,
		// so a tapped colour is applied at full alpha.
		assertEquals(Color.TRANSPARENT, ((ColorDrawable) a.textInput.getBackground()).getColor());
		tapCell(d, R.id.gv3TextDialog, 5);
		assertEquals(Color.GREEN, ((ColorDrawable) a.textInput.getBackground()).getColor());
	}

	private static void doubleTap(View v, int x, int y) {
		// All four events share the down time t and are 60 ms apart, close enough to count as a
		// double tap; coordinates are in the view's own space.
		long t = SystemClock.uptimeMillis();
		int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
		for (int i = 0; i < 4; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60 * i, actions[i], x, y, 0));
		}
		idle();
	}

	/** A sticker from the sticker dialog; a double tap asks before deleting, and only when stickers exist. */
	@Test
	public void stickerIsAddedAndDeletedOnlyAfterYes() {
		MyPhotoFrameActivity a = open();
		doubleTap(a.stickerCanvas, 5, 5);
		// With no item on the picture, a double tap opens no dialog at all.
		assertNull(ShadowDialog.getLatestDialog());
		click(a.findViewById(R.id.frameRelSticker));
		Dialog stickers = dialog();
		tapCell(stickers, R.id.gridViewSticker, 2);
		assertEquals(1, CropImageView.count);
		assertFalse(stickers.isShowing());
		// on the sticker, through the frame over it
		View picture = a.findViewById(R.id.relFrameMain);
		// The centre of the screen, by the sizes PhotoApplication holds, is where the test expects
		// the new sticker to be.
		int x = PhotoApplication.screenWidth / 2, y = PhotoApplication.screenHeight / 2;
		doubleTap(picture, x, y);
		assertEquals("Are you sure want to Delete ?", shadowOf((AlertDialog) dialog()).getMessage());
		// No keeps the item; Yes, on the next double tap, removes it.
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(1, CropImageView.count);
		doubleTap(picture, x, y);
		answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(0, CropImageView.count);
		assertFalse(dialog().isShowing());
	}

	@Test
	public void homeGoesBackToTheHomeScreen() {
		MyPhotoFrameActivity a = open();
		click(a.findViewById(R.id.frameRelHome));
		Intent home = shadowOf(a).getNextStartedActivity();
		assertEquals(ChooseOptionActivity.class.getName(), home.getComponent().getClassName());
		// The home intent clears the activities above the home screen, and the editor finishes
		// itself as well.
		assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
		assertTrue(a.isFinishing());
	}
}
