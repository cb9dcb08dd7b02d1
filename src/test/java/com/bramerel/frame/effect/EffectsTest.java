/*
 * Checks EffectImageLoader's filters against hand-worked pixels of a 5x5 gradient, then drives the
 * shape dialog's effect strip through the real activities. photo() gives known colours; fx renders
 * one FilterType from the loader's current source and flattens the result row by row; rgb, range
 * and cornerToCentre turn that array into the measures the checks use. setSourceBitmap must run
 * before fx, since without a source Original yields null. The strip test waits with await and
 * rendered, which sleep and drain the main looper so background rendering can post its thumbnails
 * and results.
 */
package com.bramerel.frame.effect;

import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.ChooseOptionActivity;
import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.bramerel.frame.MyPhotoFrameActivity;

import com.bramerel.frame.FilterStore;
import com.bramerel.frame.FilterType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

/**
 * NATIVE graphics mode makes Robolectric compute real pixels, so getPixel and getPixels return the
 * values the assertions compare.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EffectsTest {

    /** 5x5: red grows to the right, green downwards; the centre is grey 130, top right (230,30,130). */
    static Bitmap photo() {
        Bitmap b = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
        // Pixel (x, y) gets (30 + 50x, 30 + 50y, 230 - 25(x + y)), so red runs 30..230 from left
        // to right and (0,0) is (30,30,230); getPixels later stores it at index y * 5 + x, putting
        // top right at 4 and the centre at 12.
        for (int x = 0; x < 5; x++)
            for (int y = 0; y < 5; y++)
                b.setPixel(x, y, Color.rgb(30 + 50 * x, 30 + 50 * y, 230 - 25 * (x + y)));
        return b;
    }

    /**
     * JUnit makes a fresh test instance per method, so each test starts with a new loader and no
     * source left over from another test.
     */
    private final EffectImageLoader loader = new EffectImageLoader(RuntimeEnvironment.getApplication(), 0, 5, 5);

    /**
     * Renders from whatever source was last set and copies all 25 pixels in row order with stride
     * 5; each call renders anew.
     */
    private int[] fx(FilterType t) {
        Bitmap b = loader.createEffectBitmap(t, "");
        int[] p = new int[25];
        b.getPixels(p, 0, 5, 0, 0, 5, 5);
        return p;
    }

    private static void rgb(int[] p, int i, int r, int g, int b) {
        assertArrayEquals(new int[]{r, g, b}, new int[]{Color.red(p[i]), Color.green(p[i]), Color.blue(p[i])});
    }

    /**
     * Spread of the red channel only; for the source it is 230 - 30 = 200, the figure the blur and
     * sharpen checks measure against.
     */
    private static int range(int[] p) {
        int lo = 255, hi = 0;
        for (int c : p) {
            lo = Math.min(lo, Color.red(c));
            hi = Math.max(hi, Color.red(c));
        }
        return hi - lo;
    }

    /**
     * Channel sum at index 0 (top left) over that at index 12 (centre); for the source it is (30 +
     * 30 + 230) / 390, about 0.74, so a vignette must bring it under about 0.67.
     */
    private static float cornerToCentre(int[] p) {
        return (float) (Color.red(p[0]) + Color.green(p[0]) + Color.blue(p[0]))
                / (Color.red(p[12]) + Color.green(p[12]) + Color.blue(p[12]));
    }

    @Test
    public void eachEffectChangesAKnownPixelAsItsKindSays() {
        Bitmap src = photo();
        loader.setSourceBitmap(src);
        int tr = 4, mid = 12; // top right (230,30,130) and centre (130,130,130)
        int[] p = fx(FilterType.Sepia);
        assertTrue(Color.red(p[tr]) > Color.green(p[tr]) && Color.green(p[tr]) > Color.blue(p[tr]));
        p = fx(FilterType.Saturate); // -70: muted, still coloured
        // In the source, top right has red minus green 230 - 30 = 200, so a muted but still
        // coloured result must land strictly between 0 and 100.
        int chroma = Color.red(p[tr]) - Color.green(p[tr]);
        assertTrue(chroma > 0 && chroma < 200 / 2);
        rgb(fx(FilterType.Contrast), tr, 255, 0, 131);
        rgb(fx(FilterType.Gama), mid, 163, 163, 163);
        rgb(fx(FilterType.Invert), tr, 25, 225, 125);
        assertEquals(230, Color.alpha(fx(FilterType.Alpha)[tr]));
        rgb(fx(FilterType.Brighten), tr, 255, 60, 160);
        rgb(fx(FilterType.BoostRed), mid, 195, 130, 130);
        rgb(fx(FilterType.Slumber), mid, 130, 130, 100);
        rgb(fx(FilterType.Perpeta), mid, 158, 152, 114);
        rgb(fx(FilterType.Greenish), mid, 116, 154, 115);
        rgb(fx(FilterType.Expose), mid, 143, 143, 143);
        rgb(fx(FilterType.Gray), tr, 80, 80, 80);
        for (int c : fx(FilterType.Posterize)) // 8 levels: k * 255 / 7
            assertEquals(Color.red(c), Math.round(Color.red(c) * 7 / 255f) * 255 / 7);
        p = fx(FilterType.Adjust); // red 30..230 stretched to 0..255
        assertEquals(0, Color.red(p[0]));
        assertEquals(255, Color.red(p[tr]));
        int[] s = new int[25];
        src.getPixels(s, 0, 5, 0, 0, 5, 5);
        // The source range is 200, so blur must bring the red spread under 150 and sharpen must
        // push it past 200.
        assertTrue(range(fx(FilterType.Blur)) < range(s) * 3 / 4);
        assertTrue(range(fx(FilterType.Sharpen)) > range(s));
        // vignettes: corners darken against the centre
        for (FilterType t : new FilterType[]{FilterType.Lomo, FilterType.EarlyBird, FilterType.EarlyBird2, FilterType.Toster})
            assertTrue(t.name(), cornerToCentre(fx(t)) < cornerToCentre(s) * .9f);
        // tints of the grey centre
        p = fx(FilterType.RedScale);
        assertTrue(Color.red(p[mid]) > Color.green(p[mid]) + 40);
        p = fx(FilterType.Sepia2);
        assertTrue(Color.red(p[mid]) > Color.blue(p[mid]) + 20);
        p = fx(FilterType.Bluegreen);
        assertTrue(Color.blue(p[mid]) > Color.red(p[mid]) + 50);
        p = fx(FilterType.Anna1);
        assertTrue(Color.blue(p[mid]) > Color.red(p[mid]));
        p = fx(FilterType.Anna2);
        assertTrue(Color.red(p[mid]) > Color.green(p[mid]));
        // pop: stronger colour than the source
        for (FilterType t : new FilterType[]{FilterType.Pop1, FilterType.Pop2})
            assertTrue(t.name(), Color.red(fx(t)[tr]) - Color.green(fx(t)[tr]) > 200);
    }

    /**
     * Original hands back the source object itself, and null before any source is set; every other
     * entry of FilterStore.filterTypes, from index 1 on, must change at least one pixel.
     */
    @Test
    public void originalReturnsTheSourceAndEveryDxEffectIsItsOwn() {
        Bitmap src = photo();
        assertNull(loader.createEffectBitmap(FilterType.Original, ""));
        loader.setSourceBitmap(src);
        assertSame(src, loader.createEffectBitmap(FilterType.Original, ""));
        int[] s = new int[25];
        src.getPixels(s, 0, 5, 0, 0, 5, 5);
        int[][] dx = new int[39][];
        for (int i = 1; i < FilterStore.filterTypes.length; i++) {
            int[] p = fx(FilterStore.filterTypes[i]);
            assertFalse(FilterStore.filterTypes[i].name(), Arrays.equals(s, p));
            // Index i goes to slot i - 29, reported as DXeffect(i - 28); the pair loop then
            // requires all 39 outputs to differ.
            if (i >= 29) dx[i - 29] = p;
        }
        for (int i = 0; i < 39; i++)
            for (int j = i + 1; j < 39; j++)
                assertFalse("DXeffect" + (i + 1) + " = DXeffect" + (j + 1), Arrays.equals(dx[i], dx[j]));
        // Reading the source again after every render shows no effect painted into the bitmap it
        // was given.
        int[] again = new int[25];
        src.getPixels(again, 0, 5, 0, 0, 5, 5);
        assertArrayEquals(s, again);
    }

    private static Bitmap shown(ImageView v) {
        return v.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) v.getDrawable()).getBitmap() : null;
    }

    /** Runs the main looper until the background work has posted what check waits for. */
    private static void await(java.util.function.BooleanSupplier check) throws InterruptedException {
        // Up to 500 rounds of 20 ms, about 10 seconds: sleeping lets worker threads progress and
        // idle runs what they posted to the main looper; the assertion after the loop fails the
        // test on timeout.
        for (int i = 0; i < 500 && !check.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(check.getAsBoolean());
    }

    /** Waits until every thumbnail of the strip has been rendered; returns the strip's row. */
    private static ViewGroup rendered(ApplyEffects16 strip) throws InterruptedException {
        // The strip's first child is the row, holding one item per filter type; an item counts as
        // rendered once its pbItem view is GONE.
        ViewGroup row = (ViewGroup) strip.getChildAt(0);
        assertEquals(FilterStore.filterTypes.length, row.getChildCount());
        await(() -> {
            for (int i = 0; i < row.getChildCount(); i++)
                if (row.getChildAt(i).findViewById(R.id.pbItem).getVisibility() != View.GONE) return false;
            return true;
        });
        return row;
    }

    @Test
    public void effectStripShowsEachEffectAndAppliesTheTappedOne() throws Exception {
        Activity home = Robolectric.buildActivity(ChooseOptionActivity.class).setup().get();
        home.findViewById(R.id.btnPhotoFrame).performClick();
        Activity frame = Robolectric.buildActivity(MyPhotoFrameActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        frame.findViewById(R.id.frameRelPhoto).performClick();
        File f = new File(Environment.getExternalStorageDirectory(), "Pictures/p.png");
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            // Scaling 5x5 to 50x50 without filtering repeats each pixel as a 10x10 block, so (25,
            // 5) lies in block (2, 0), colour (130, 30, 180).
            Bitmap.createScaledBitmap(photo(), 50, 50, false).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(frame).receiveResult(shadowOf(frame).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", f.getPath()));
        Dialog shapes = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.findViewById(R.id.imgShapePhoto) != null) shapes = d;
        ImageView mask = shapes.findViewById(R.id.imgShapePhoto);
        await(() -> shown(mask) != null);
        Bitmap photo = shown(mask);

        shapes.findViewById(R.id.btnShapeEffects).performClick();
        ApplyEffects16 strip = shapes.findViewById(R.id.effectsShape);
        assertEquals(View.VISIBLE, strip.getVisibility());
        assertEquals(View.GONE, shapes.findViewById(R.id.shapeHSC).getVisibility());
        ViewGroup row = rendered(strip);
        // thumbnail 8 (Invert) shows the inverted thumbnail of Original
        int o = shown((ImageView) row.getChildAt(0).findViewById(0)).getPixel(10, 10);
        // With every channel at most 255, 0xffffff minus the packed RGB inverts each channel
        // without borrowing, e.g. 0x821EB4 gives 0x7DE14B.
        assertEquals(0xffffff - (o & 0xffffff), shown((ImageView) row.getChildAt(8).findViewById(8)).getPixel(10, 10) & 0xffffff);

        row.getChildAt(8).findViewById(8).performClick();
        int p = photo.getPixel(25, 5);
        assertEquals(Color.rgb(255 - Color.red(p), 255 - Color.green(p), 255 - Color.blue(p)), shown(mask).getPixel(25, 5));
        row.getChildAt(0).findViewById(0).performClick();
        assertSame(photo, shown(mask));

        // a second photo picked while the strip is open: thumbnails and effects work on it
        shapes.findViewById(R.id.btnShapeGallery).performClick();
        Bitmap green = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.rgb(10, 200, 60));
        // The same path is rewritten, so only the file's new content, solid (10,200,60), tells the
        // second photo from the first.
        try (FileOutputStream out = new FileOutputStream(f)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(frame).receiveResult(shadowOf(frame).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("path", f.getPath()));
        await(() -> shown(mask) != photo);
        Bitmap second = shown(mask);
        row = rendered(strip);
        // Inverting (10,200,60) gives 255 - 10 = 245, 255 - 200 = 55 and 255 - 60 = 195; as the
        // photo is solid, any pixel of thumbnail or mask shows it.
        assertEquals(Color.rgb(245, 55, 195), shown((ImageView) row.getChildAt(8).findViewById(8)).getPixel(10, 10));
        row.getChildAt(8).findViewById(8).performClick();
        assertEquals(Color.rgb(245, 55, 195), shown(mask).getPixel(25, 5));
        row.getChildAt(0).findViewById(0).performClick();
        assertSame(second, shown(mask));

        shapes.findViewById(R.id.btnShapeShapes).performClick();
        assertEquals(View.GONE, strip.getVisibility());
        assertEquals(View.VISIBLE, shapes.findViewById(R.id.shapeHSC).getVisibility());
    }
}
