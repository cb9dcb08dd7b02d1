/*
 * Checks both editor screens: background buttons, picked photos, cut-outs saved earlier, the text
 * dialog's styling, stickers, deleting, and saving a trimmed PNG. Each test loops over both
 * screens, and open() switches the display orientation before building the screen so it loads
 * matching resources. Every click helper idles the main looper so posted work and dialogs are
 * ready before assertions. Results are read from views, the latest dialog, toasts, and the static
 * fields PhotoApplication.previewBitmap, PhotoApplication.selectedPath and CropImageView.count;
 * the per-screen count checks expect each newly opened screen to start with no stickers.
 */
package com.bramerel.frame.crop.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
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
import android.widget.EditText;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Both editors, each started from the home screen of a 720x1280 phone: portrait first, then
 * landscape, with the display turned as the manifest locks each editor.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class EditorsTest {
    /**
     * SCREENS and KINDS are parallel: index 0 is portrait and 1 landscape, and KINDS gives the
     * prefix of each screen's background drawables.
     */
    private static final int[] SCREENS = {R.id.btnPortrait, R.id.btnLandscape};
    private static final String[] KINDS = {"portrait", "landscape"};

    /**
     * The screen is built from the class named in the intent the home button started, so each test
     * runs whatever activity that button really opens, with its extras. The orientation qualifier
     * is set before building; setting it after would leave the screen on the other orientation's
     * resources.
     */
    private static Activity open(int button) throws Exception {
        Activity home = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        RuntimeEnvironment.setQualifiers(button == R.id.btnLandscape ? "+land" : "+port");
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        idle();
        return screen;
    }

    /**
     * Runs every task queued on the main looper, including delayed ones, before returning.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * The latest dialog may already be dismissed, so tests check isShowing() rather than assume it
     * is open.
     */
    private static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * button is a DialogInterface constant such as BUTTON_POSITIVE; a dialog that is not an
     * AlertDialog fails with a ClassCastException.
     */
    private static void answer(int button) {
        ((AlertDialog) dialog()).getButton(button).performClick();
        idle();
    }

    /** Taps the cell at pos of a grid whose cells carry the click listener on their only child. */
    private static void tapCell(GridView grid, int pos) {
        ((ViewGroup) grid.getAdapter().getView(pos, null, grid)).getChildAt(0).performClick();
        idle();
    }

    /**
     * Stickers are drawn into the first child of relCropImageSorterView.
     */
    private static CropImageView canvas(Activity a) {
        return (CropImageView) ((ViewGroup) a.findViewById(R.id.relCropImageSorterView)).getChildAt(0);
    }

    /**
     * The background panel must be open for the album button to exist; the picker is started for
     * request 108.
     */
    private static void pickPhoto(Activity a, Bitmap photo) {
        click(a, R.id.cropImageRelBG);
        click(a, R.id.imageButtonAlbum);
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PhotoPickerActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(108, pick.requestCode);
        // Also pops the same start from the plain started-activity list, so save() later sees only
        // new starts.
        shadowOf(a).getNextStartedActivity();
        // The result carries only a path; the bitmap itself is set in
        // PhotoApplication.previewBitmap before the result is delivered.
        PhotoApplication.previewBitmap = photo;
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("path", "/photo.png"));
        idle();
    }

    /**
     * Returns the dialog's text field so tests can check the style applied to it.
     */
    private static EditText openTextDialog(Activity a, String text) {
        click(a, R.id.cropImageRelText);
        EditText input = (EditText) dialog().findViewById(R.id.edittextTextDialog);
        input.setText(text);
        return input;
    }

    @Test
    public void eachBackgroundButtonShowsItsBackground() throws Exception {
        for (int s = 0; s < 2; s++) {
            Activity a = open(SCREENS[s]);
            ImageView main = (ImageView) a.findViewById(R.id.imgCropImageMain);
            click(a, R.id.cropImageRelBG);
            assertEquals(View.VISIBLE, a.findViewById(R.id.cropImageHSC).getVisibility());
            // Counting down from 10 means every click must change the picture away from the
            // previous one; pixel (0, 0) of the shown bitmap is compared with the drawable named
            // <kind>_background_<n>.
            for (int n = 10; n >= 1; n--) {
                click(a, a.getResources().getIdentifier("imageButtonBG" + n, "id", a.getPackageName()));
                int res = a.getResources().getIdentifier(KINDS[s] + "_background_" + n, "drawable", a.getPackageName());
                assertEquals(KINDS[s] + n, BitmapFactory.decodeResource(a.getResources(), res).getPixel(0, 0),
                        ((BitmapDrawable) main.getDrawable()).getBitmap().getPixel(0, 0));
            }
            // A second click on the background button closes the panel.
            click(a, R.id.cropImageRelBG);
            assertEquals(View.GONE, a.findViewById(R.id.cropImageHSC).getVisibility());
        }
    }

    @Test
    public void pickedPhotoBecomesTheBackground() throws Exception {
        for (int button : SCREENS) {
            Activity a = open(button);
            Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            pickPhoto(a, photo);
            // The very bitmap handed over, not a copy, becomes the main image, and the panel
            // closes.
            assertSame(photo, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.imgCropImageMain)).getDrawable()).getBitmap());
            assertEquals(View.GONE, a.findViewById(R.id.cropImageHSC).getVisibility());
        }
    }

    @Test
    public void cutOutsAreListedNewestFirstAndPlaced() throws Exception {
        // The two screens use different grid and message ids, indexed like SCREENS.
        int[] grids = {R.id.gvCropImage, R.id.gvSaved};
        int[] messages = {R.id.txtCropMsg, R.id.txtSavedMsg};
        File folder = new File(Environment.getExternalStorageDirectory(), "DCIM/Photo Frame Editor");
        for (int s = 0; s < 2; s++) {
            Activity a = open(SCREENS[s]);
            click(a, R.id.cropImageRelCut);
            // Before the folder exists the dialog shows its message and hides the grid.
            assertEquals(View.VISIBLE, dialog().findViewById(messages[s]).getVisibility());
            assertEquals(View.GONE, dialog().findViewById(grids[s]).getVisibility());
            dialog().dismiss();
        }
        folder.mkdirs();
        String[] names = {"old.png", "new.png"};
        for (int i = 0; i < 2; i++) {
            File f = new File(folder, names[i]);
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Modification times 1,000,000 and 2,000,000 ms make new.png the newer file.
            f.setLastModified(1000000L * (i + 1));
        }
        // A non-image file in the folder must not be listed, so the grid holds only the two PNGs.
        new File(folder, "note.txt").createNewFile();
        for (int s = 0; s < 2; s++) {
            Activity a = open(SCREENS[s]);
            click(a, R.id.cropImageRelCut);
            Dialog d = dialog();
            GridView grid = (GridView) d.findViewById(grids[s]);
            assertEquals(2, grid.getAdapter().getCount());
            // Position 0 is the newest file; picking it sets selectedPath, adds one sticker and
            // closes the dialog.
            grid.performItemClick(null, 0, 0);
            assertEquals(new File(folder, "new.png").getAbsolutePath(), PhotoApplication.selectedPath);
            assertEquals(1, CropImageView.count);
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void textIsStyledAndPlacedAsASticker() throws Exception {
        for (int button : SCREENS) {
            Activity a = open(button);
            EditText input = openTextDialog(a, "Hello");
            Dialog d = dialog();
            d.findViewById(R.id.txtTextDialog).performClick();
            GridView fonts = (GridView) d.findViewById(R.id.gv1TextDialog);
            // The font grid has 15 cells; the last one, 14, must change the typeface.
            assertEquals(15, fonts.getAdapter().getCount());
            android.graphics.Typeface before = input.getTypeface();
            tapCell(fonts, 14);
            assertNotSame(before, input.getTypeface());
            d.findViewById(R.id.colorTextDialog).performClick();
            // Colour cell 4 is red, and background cell 5 below is green.
            tapCell((GridView) d.findViewById(R.id.gv2TextDialog), 4);
            assertEquals(Color.RED, input.getCurrentTextColor());
            d.findViewById(R.id.bgTextDialog).performClick();
            // Lays out the background tab so the bar and grid have real sizes and positions.
            idle();
            // the opacity bar and the background grid are on screen, under the button row
            SeekBar opacity = (SeekBar) d.findViewById(R.id.seekbar1TextDialog);
            int[] at = new int[2];
            opacity.getLocationOnScreen(at);
            assertTrue(opacity.getHeight() > 0 && d.findViewById(R.id.gv3TextDialog).getHeight() > 0);
            // The bar's bottom must lie above the screen's bottom edge.
            assertTrue(at[1] + opacity.getHeight() < a.getResources().getDisplayMetrics().heightPixels);
            tapCell((GridView) d.findViewById(R.id.gv3TextDialog), 5);
            assertEquals(Color.GREEN, ((ColorDrawable) input.getBackground()).getColor());
            ((SeekBar) d.findViewById(R.id.seekbar1TextDialog)).setProgress(128);
            // Progress 128 sets only the alpha of the chosen background, keeping its green.
            assertEquals(Color.argb(128, 0, 255, 0), ((ColorDrawable) input.getBackground()).getColor());
            // Saving adds the text as one sticker and closes the dialog.
            d.findViewById(R.id.saveTextDialog).performClick();
            idle();
            assertEquals(1, CropImageView.count);
            assertFalse(d.isShowing());
        }
    }

    @Test
    public void emptyTextIsRefused() throws Exception {
        for (int button : SCREENS) {
            Activity a = open(button);
            openTextDialog(a, "");
            dialog().findViewById(R.id.saveTextDialog).performClick();
            // Empty text shows a toast, adds no sticker and keeps the dialog open.
            assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
            assertEquals(0, CropImageView.count);
            assertTrue(dialog().isShowing());
        }
    }

    @Test
    public void colourMarkersOpenThePickerOrClearTheBackground() throws Exception {
        for (int button : SCREENS) {
            Activity a = open(button);
            EditText input = openTextDialog(a, "Hi");
            Dialog d = dialog();
            // #123123 as text colour opens the picker; its OK applies the picked colour (red).
            d.findViewById(R.id.colorTextDialog).performClick();
            tapCell((GridView) d.findViewById(R.id.gv2TextDialog), 0);
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(Color.RED, input.getCurrentTextColor());
            // #f2f1f0 is a plain text colour, but the picker as a background.
            tapCell((GridView) d.findViewById(R.id.gv2TextDialog), 1);
            assertEquals(Color.parseColor("#f2f1f0"), input.getCurrentTextColor());
            d.findViewById(R.id.bgTextDialog).performClick();
            GridView backgrounds = (GridView) d.findViewById(R.id.gv3TextDialog);
            // Background cell 1 opens the colour picker; its OK applies red.
            tapCell(backgrounds, 1);
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(Color.RED, ((ColorDrawable) input.getBackground()).getColor());
            // #123123 as background clears it, also after the opacity bar was lowered.
            ((SeekBar) d.findViewById(R.id.seekbar1TextDialog)).setProgress(100);
            tapCell(backgrounds, 0);
            // Background cell 0 gives fully transparent, whatever the bar shows; cell 5 afterwards
            // comes back at full alpha, not at the lowered 100.
            assertEquals(Color.TRANSPARENT, ((ColorDrawable) input.getBackground()).getColor());
            tapCell(backgrounds, 5);
            assertEquals(Color.GREEN, ((ColorDrawable) input.getBackground()).getColor());
        }
    }

    @Test
    public void alignmentCyclesCentreLeftRight() throws Exception {
        // Each press moves to the next alignment: from centre to left, right, centre and left
        // again. Masking drops vertical gravity bits.
        int[] expected = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL, Gravity.LEFT};
        for (int button : SCREENS) {
            Activity a = open(button);
            EditText input = openTextDialog(a, "Hi");
            assertEquals(Gravity.CENTER_HORIZONTAL, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            for (int g : expected) {
                dialog().findViewById(R.id.alignTextDialog).performClick();
                assertEquals(g, input.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
            }
        }
    }

    @Test
    public void stickerDialogAddsASticker() throws Exception {
        for (int button : SCREENS) {
            Activity a = open(button);
            click(a, R.id.cropImageRelSticker);
            Dialog d = dialog();
            // Sticker cell 2 adds one sticker and closes the dialog.
            tapCell((GridView) d.findViewById(R.id.gridViewSticker), 2);
            assertEquals(1, CropImageView.count);
            assertFalse(d.isShowing());
            // the sticker shows whole: it touches no edge of the canvas
            Bitmap shown = CropPhotoPortActivity.captureView(canvas(a));
            int w = shown.getWidth(), h = shown.getHeight(), drawn = 0, edge = 0;
            for (int x = 0; x < w; x++) {
                for (int y = 0; y < h; y++) {
                    boolean on = Color.alpha(shown.getPixel(x, y)) != 0;
                    drawn += on ? 1 : 0;
                    edge += on && (x == 0 || y == 0 || x == w - 1 || y == h - 1) ? 1 : 0;
                }
            }
            assertTrue(drawn > 0);
            assertEquals(0, edge);
        }
    }

    private static void doubleTap(View v) {
        // Down, up, down, up at (5, 5), 60 ms apart (at t, t + 60, t + 120, t + 180), all sharing
        // the first down time, are meant to read as one double tap.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60 * i, actions[i], 5, 5, 0));
        }
        idle();
    }

    @Test
    public void doubleTapAsksBeforeDeletingTheSelectedSticker() throws Exception {
        for (int button : SCREENS) {
            Activity a = open(button);
            click(a, R.id.cropImageRelSticker);
            tapCell((GridView) dialog().findViewById(R.id.gridViewSticker), 0);
            // A double tap on the canvas asks for confirmation; No keeps the sticker and Yes
            // removes it, and either answer closes the dialog.
            doubleTap(canvas(a));
            assertEquals("Are you sure want to Delete ?", shadowOf((AlertDialog) dialog()).getMessage());
            answer(DialogInterface.BUTTON_NEGATIVE);
            assertEquals(1, CropImageView.count);
            assertFalse(dialog().isShowing());
            doubleTap(canvas(a));
            answer(DialogInterface.BUTTON_POSITIVE);
            assertEquals(0, CropImageView.count);
            assertFalse(dialog().isShowing());
        }
    }

    @Test
    public void deleteButtonShowsHelpThatCloses() throws Exception {
        for (int button : SCREENS) {
            Activity a = open(button);
            // The delete button only shows a help dialog, which imgCancel closes.
            click(a, R.id.cropImageRelDelete);
            Dialog d = dialog();
            d.findViewById(R.id.imgCancel).performClick();
            assertFalse(d.isShowing());
        }
    }

    private static Intent save(Activity a) throws Exception {
        // Toasts are cleared so only this save's toast counts.
        ShadowToast.reset();
        click(a, R.id.cropImageRelSave);
        // Saving completes after the click returns, so this polls up to 200 times, 20 ms apart,
        // until a screen starts or a toast appears. It returns the started intent, or null if only
        // a toast came or nothing happened in time.
        for (int i = 0; i < 200; i++) {
            idle();
            if (shadowOf(a).peekNextStartedActivity() != null || ShadowToast.shownToastCount() > 0) {
                return shadowOf(a).getNextStartedActivity();
            }
            Thread.sleep(20);
        }
        return null;
    }

    /** Content at columns 3..13 and rows 5..8, or at the single pixel (3, 5), comes out whole. */
    @Test
    public void saveTrimsToTheContentAndOpensTheShareScreen() throws Exception {
        // Portrait draws an 11 by 4 yellow block at (3, 5); landscape draws the single pixel (3,
        // 5). The photo matches relCropImageMain's size so it fills the main area.
        int[] sizes = {11, 1};
        int[] heights = {4, 1};
        File saved = new File(Environment.getExternalStorageDirectory(), "DCIM/Photo Frame Editor/saved");
        for (int s = 0; s < 2; s++) {
            Activity a = open(SCREENS[s]);
            View main = a.findViewById(R.id.relCropImageMain);
            Bitmap photo = Bitmap.createBitmap(main.getWidth(), main.getHeight(), Bitmap.Config.ARGB_8888);
            for (int x = 3; x < 3 + sizes[s]; x++) {
                for (int y = 5; y < 5 + heights[s]; y++) {
                    photo.setPixel(x, y, Color.YELLOW);
                }
            }
            pickPhoto(a, photo);
            // A file standing where the folder goes makes the first save fail.
            saved.renameTo(new File(saved.getPath() + s));
            saved.getParentFile().mkdirs();
            saved.createNewFile();
            // The failed save starts nothing and shows "Saving Failed"; once the file is deleted
            // the second save succeeds.
            assertEquals(null, save(a));
            assertEquals("Saving Failed", ShadowToast.getTextOfLatestToast());
            saved.delete();
            Intent share = save(a);
            assertEquals(SharePhotoActivity.class.getName(), share.getComponent().getClassName());
            Bitmap png = BitmapFactory.decodeFile(PhotoApplication.selectedPath);
            assertTrue(PhotoApplication.selectedPath.startsWith(saved.getPath()));
            // The PNG is trimmed to exactly the yellow content, and its bottom-right pixel is
            // still yellow, so no edge row or column was cut.
            assertEquals(sizes[s], png.getWidth());
            assertEquals(heights[s], png.getHeight());
            assertEquals(Color.YELLOW, png.getPixel(sizes[s] - 1, heights[s] - 1));
        }
    }
}
