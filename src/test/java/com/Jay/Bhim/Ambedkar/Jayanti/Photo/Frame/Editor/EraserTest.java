/*
 * Drives the eraser screen end to end under Robolectric. Before each test, a 200x200 photo with a
 * red left half and a blue right half is saved to external storage. The home screen's eraser
 * button is then pressed and the picker is answered with the photo's path, which leaves the intent
 * that starts ErasorActivity. Each test opens the activity from that intent, feeds synthetic
 * touches to eraseView and reads pixels of its final bitmap to see what each tool erased, kept or
 * brought back. The main looper is idled after every click and stroke, while undo and redo are
 * polled with waitFor instead.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EraserTest {
    /**
     * Both colours are opaque, so comparing a pixel with them checks its alpha as well as its
     * colour.
     */
    private static final int RED = Color.RED, BLUE = Color.BLUE;
    private Activity home;
    private Intent eraserIntent;
    private ErasorActivity eraser;
    /**
     * These hold the size of the erase view's bitmap, read after opening; tests place touches
     * relative to it.
     */
    private int w, h;

    // The photo: red left half, blue right half. Home -> Eraser -> the picker answers with its path.
    @Before
    public void pickPhoto() throws Exception {
        Bitmap photo = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(photo);
        c.drawColor(RED);
        Paint p = new Paint();
        p.setColor(BLUE);
        c.drawRect(100, 0, 200, 200, p);
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/a.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        home = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
        home.findViewById(R.id.btnEraser).performClick();
        // The eraser is started only once the picker's result arrives, so the next started
        // activity after that is ErasorActivity.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("path", file.getPath()));
        eraserIntent = shadowOf(home).getNextStartedActivity();
    }

    private void open() {
        eraser = Robolectric.buildActivity(ErasorActivity.class, eraserIntent).setup().get();
        // Idling runs the work posted during setup before the bitmap's size is read.
        shadowOf(Looper.getMainLooper()).idle();
        w = bitmap().getWidth();
        h = bitmap().getHeight();
    }

    private Bitmap bitmap() {
        return eraser.eraseView.getFinalBitmap();
    }

    private void click(int id) {
        eraser.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MotionEvent event(int action, float... xy) {
        // Values come in x, y pairs, one pair per pointer, and each pointer id equals its index; a
        // trailing odd value is dropped by the integer division.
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
        return MotionEvent.obtain(0, 0, action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    // A one-finger stroke through the points (x, y, x, y, ...) on the picture.
    private void stroke(float... xy) {
        for (int i = 0; i < xy.length; i += 2) {
            // The first pair is DOWN, the last is UP and the rest are MOVE; four pairs give DOWN,
            // MOVE, MOVE, UP.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xy.length - 2 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            eraser.eraseView.dispatchTouchEvent(event(action, xy[i], xy[i + 1]));
        }
        // A single pair got only DOWN above, so the stroke is closed with an UP at the same point.
        if (xy.length == 2) {
            eraser.eraseView.dispatchTouchEvent(event(MotionEvent.ACTION_UP, xy[0], xy[1]));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int alphaAt(float x, float y) {
        return Color.alpha(bitmap().getPixel((int) x, (int) y));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 250 rounds of 20 ms, about five seconds, idling the looper each time so that
        // results posted back are delivered.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void manualErasesUnderTheBrushAboveTheFinger() {
        open();
        click(R.id.imageButtonManual);
        // The tools menu slides away; its handle brings it back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, eraser.mainLayout.getVisibility());
        click(R.id.imageButtonUp);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, eraser.mainLayout.getVisibility());
        assertEquals(View.GONE, eraser.mainButtonLayout2.getVisibility());
        // Offset bar at 500 is 200 px above the finger; the radius bar gives 18 px.
        float x = w / 4f, y = h / 4f;
        // The touch is 200 px below the target, so the brush centres on (x, y) in the red half. A
        // point 12 px away lies inside the 18 px radius, while points 24 px right and 40 px down
        // lie outside and stay red.
        stroke(x, y + 200);
        assertEquals(0, alphaAt(x, y));
        assertEquals(0, alphaAt(x + 12, y));
        assertEquals(RED, bitmap().getPixel((int) x + 24, (int) y));
        assertEquals(RED, bitmap().getPixel((int) x, (int) y + 40));
    }

    @Test
    public void autoErasesOnlyColoursNearTheTouchedOne() {
        open();
        click(R.id.imageButtonAuto);
        // The touch lands on red 6 px left of the middle line. Red 4 px further left is erased.
        // Blue 8 px right of the line, 14 px away and so inside the brush, stays, and red 30 px
        // away, outside the brush, stays too.
        float x = w / 2f - 6, y = h / 2f;
        stroke(x, y + 200);
        assertEquals(0, alphaAt(x, y));
        assertEquals(0, alphaAt(w / 2f - 10, y));
        assertEquals(BLUE, bitmap().getPixel(w / 2 + 8, (int) y));
        assertEquals(RED, bitmap().getPixel((int) x - 30, (int) y));
    }

    @Test
    public void cutKeepsTheChosenSideOfTheDrawnPath() {
        open();
        click(R.id.imageButtonCut);
        View choicesCover = eraser.findViewById(R.id.relBottom3);
        // A small square, then keep its outside.
        stroke(40, 240, 80, 240, 80, 280, 40, 280);
        // With the 200 px offset, the path traces the square from (40, 40) to (80, 80) in the
        // picture. Ending it hides relBottom3 until one of the keep choices is pressed.
        assertEquals(View.GONE, choicesCover.getVisibility());
        click(R.id.relBottom4);
        assertEquals(View.VISIBLE, choicesCover.getVisibility());
        assertEquals(0, alphaAt(60, 60));
        assertEquals(RED, bitmap().getPixel(30, 60));
        // A larger square round it, then keep its inside.
        stroke(20, 220, 120, 220, 120, 320, 20, 320);
        // In picture terms this square runs from (20, 20) to (120, 120). (30, 60) lies inside and
        // stays red, (10, 60) and (60, 130) lie outside and are cleared, and (60, 60) stays
        // cleared from the first cut.
        click(R.id.relEraseCut);
        assertEquals(RED, bitmap().getPixel(30, 60));
        assertEquals(0, alphaAt(60, 60));
        assertEquals(0, alphaAt(10, 60));
        assertEquals(0, alphaAt(60, 130));
    }

    @Test
    public void restoreBringsTheOriginalBackOverTheGreenCopy() {
        open();
        click(R.id.imageButtonManual);
        stroke(50, 250);
        assertEquals(0, alphaAt(50, 50));
        click(R.id.imageButtonRestore);
        View greenCopy = ((android.view.ViewGroup) eraser.findViewById(R.id.relEraseView2)).getChildAt(0);
        assertEquals(View.VISIBLE, greenCopy.getVisibility());
        // Restoring the same spot puts back the photo's red, not just opaque pixels.
        stroke(50, 250);
        assertEquals(RED, bitmap().getPixel(50, 50));
        click(R.id.imageButtonManual);
        assertEquals(View.GONE, greenCopy.getVisibility());
    }

    @Test
    public void zoomPinchesAndDragsAndToolsWorkAtItsScale() {
        open();
        click(R.id.imageButtonZoom);
        View container = eraser.findViewById(R.id.relEraseView2);
        container.dispatchTouchEvent(event(MotionEvent.ACTION_DOWN, 100, 100));
        // The pointer index in the action's upper bits marks the second pointer as the one going
        // down. The fingers then move from 100 px apart to 200 px apart, which gives the scale of
        // 2.
        container.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 200, 100));
        container.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 100, 100, 300, 100));
        container.dispatchTouchEvent(event(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 100, 300, 100));
        // After the second finger lifts, the first moves by (10, 5). This shows as a translation
        // of (20, 10), twice the move at scale 2.
        container.dispatchTouchEvent(event(MotionEvent.ACTION_MOVE, 110, 105));
        container.dispatchTouchEvent(event(MotionEvent.ACTION_UP, 110, 105));
        assertEquals(2f, container.getScaleX(), 0.001f);
        assertEquals(20f, container.getTranslationX(), 0.001f);
        assertEquals(10f, container.getTranslationY(), 0.001f);
        // The picture does not change while zooming.
        assertEquals(RED, bitmap().getPixel(50, 50));
        // At twice the size the brush is 9 px and 100 px above the finger in the picture.
        click(R.id.imageButtonManual);
        stroke(50, 150);
        // The brush centres at (50, 50). (50, 55) is 5 px away and erased, while (50, 63) is 13 px
        // away, outside the 9 px radius, and stays red.
        assertEquals(0, alphaAt(50, 55));
        assertEquals(RED, bitmap().getPixel(50, 63));
    }

    @Test
    public void undoAndRedoEachStepWithTheButtonsEnabledOnlyWhenThereIsOne() throws Exception {
        open();
        assertFalse(eraser.undoButton.isEnabled());
        click(R.id.imageButtonManual);
        stroke(50, 250);
        // These are two steps: the first clears around (50, 50) and the second around (50, 100).
        stroke(50, 300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(eraser.undoButton.isEnabled());
        assertFalse(eraser.redoButton.isEnabled());
        click(R.id.imageButtonUndo);
        // Each undo or redo is awaited through the button state it leaves behind.
        waitFor(() -> eraser.redoButton.isEnabled());
        // Only the latest step is undone: (50, 100) is red again while (50, 50) stays clear.
        assertEquals(RED, bitmap().getPixel(50, 100));
        assertEquals(0, alphaAt(50, 50));
        click(R.id.imageButtonUndo);
        waitFor(() -> !eraser.undoButton.isEnabled());
        assertEquals(RED, bitmap().getPixel(50, 50));
        click(R.id.imageButtonRedo);
        waitFor(() -> eraser.undoButton.isEnabled());
        // Redo brings back only the first step, so the second step can still be redone and redo
        // stays enabled.
        assertEquals(0, alphaAt(50, 50));
        assertEquals(RED, bitmap().getPixel(50, 100));
        assertTrue(eraser.redoButton.isEnabled());
        // A new step drops what could be redone.
        stroke(150, 250);
        assertFalse(eraser.redoButton.isEnabled());
    }

    @Test
    public void pickedColourShowsBehindThePhoto() {
        open();
        click(R.id.txtColor);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker's OK answers with red, which becomes the background of relEraseView1.
        assertEquals(Color.RED, ((ColorDrawable) eraser.findViewById(R.id.relEraseView1).getBackground()).getColor());
    }

    @Test
    public void doneKeepsTheCutOutAsPng() {
        open();
        click(R.id.imageButtonManual);
        stroke(50, 250);
        click(R.id.imageButtonDone);
        // Done finishes the eraser and starts FeatherActivity; the PNG is looked for only after
        // that activity has been set up.
        assertTrue(eraser.isFinishing());
        Intent feather = shadowOf(eraser).getNextStartedActivity();
        assertEquals(FeatherActivity.class.getName(), feather.getComponent().getClassName());
        Robolectric.buildActivity(FeatherActivity.class, feather).setup();
        File[] saved = new File(Environment.getExternalStorageDirectory(), "DCIM/" + eraser.getString(R.string.app_name))
                .listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        Bitmap png = BitmapFactory.decodeFile(saved[0].getPath());
        // The file keeps the bitmap's width and its transparency: the erased pixel has alpha 0
        // while both colour halves survive.
        assertEquals(w, png.getWidth());
        assertEquals(0, Color.alpha(png.getPixel(50, 50)));
        assertEquals(RED, png.getPixel(10, 150));
        assertEquals(BLUE, png.getPixel(w - 10, 150));
    }

    @Test
    public void toolsWaitForThePhotoAndBackAsksBeforeGoingHome() {
        // Calling create alone leaves the activity unstarted and the looper not idled, so no photo
        // is loaded yet and the tools answer with a toast.
        eraser = Robolectric.buildActivity(ErasorActivity.class, eraserIntent).create().get();
        eraser.findViewById(R.id.imageButtonManual).performClick();
        assertEquals("Please import image!!!", ShadowToast.getTextOfLatestToast());
        eraser.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to go home?", shadowOf(ask).getMessage());
        // No keeps the activity open; Yes, below, finishes it.
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(eraser.isFinishing());
        eraser.onBackPressed();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(eraser.isFinishing());
    }
}
