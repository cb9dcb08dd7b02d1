/*
 * Builds every effect from four pixel primitives: a 4x5 colour matrix applied by hand in matrix, a
 * 256-entry per-channel table in lut, a distance-based darkening in vignette and two separable box
 * passes for blur. The tone, mix and duo helpers only assemble matrices for matrix, so most public
 * effects are one line, and the presets chain primitives by feeding one returned bitmap into the
 * next. Every primitive copies the source into a fresh int array with pixels and writes a new
 * bitmap through bitmap, so each step of a chain makes its own intermediate bitmap. All channel
 * arithmetic ends in clamp, which rounds and limits to 0..255.
 */
package com.bramerel.frame.effect;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;

/**
 * The effects EffectImageLoader renders. Each returns a new ARGB_8888 bitmap and leaves the source
 * as it is. Amounts are percentages unless a method says otherwise.
 */
class FilterLibrary {

    static Bitmap applySepia(Bitmap src) {
        // Rows of the matrix sum above 1 (the red row to 1.351), so white lands at 344 and clips
        // to 255; the last row keeps alpha as it was.
        return matrix(src, new ColorMatrix(new float[]{
                .393f, .769f, .189f, 0, 0, .349f, .686f, .168f, 0, 0,
                .272f, .534f, .131f, 0, 0, 0, 0, 0, 1, 0}));
    }

    /** Negative levels mute the colours, positive ones strengthen them. */
    static Bitmap applySaturation(Bitmap src, int level) {
        // level maps onto tone's saturation: -100 gives 0 (grey), 0 gives 1 (unchanged) and 50
        // gives 1.5; the float division keeps fractions.
        return tone(src, 1 + level / 100f, 1, 1, 1, 0, 0, 0);
    }

    /** Spreads the channels away from mid grey by (100 + value) percent. */
    static Bitmap applyContrast(Bitmap src, int value) {
        // Example value 50: f is 1.5 and the offset 128*(1-1.5) is -64, so 200 becomes 236 while
        // 128 stays 128; value -100 makes f 0 and every channel 128.
        float f = (100 + value) / 100f;
        return tone(src, 1, f, f, f, 128 * (1 - f), 128 * (1 - f), 128 * (1 - f));
    }

    static Bitmap applySharpen(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = pixels(src), out = new int[p.length];
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                // The four edge neighbours (left, right, up, down); indices are clamped, so a
                // pixel on the border stands in for its own missing neighbour.
                int[] n = {p[y * w + Math.max(x - 1, 0)], p[y * w + Math.min(x + 1, w - 1)],
                        p[Math.max(y - 1, 0) * w + x], p[Math.min(y + 1, h - 1) * w + x]};
                // The kernel is five times the centre minus the four neighbours, so a flat area
                // keeps its value (5c-4c=c), while centre 100 with neighbours at 80 gives
                // 500-320=180. Alpha is copied unchanged.
                int c = p[y * w + x], r = 5 * Color.red(c), g = 5 * Color.green(c), b = 5 * Color.blue(c);
                for (int k : n) {
                    r -= Color.red(k);
                    g -= Color.green(k);
                    b -= Color.blue(k);
                }
                out[y * w + x] = Color.argb(Color.alpha(c), clamp(r), clamp(g), clamp(b));
            }
        return bitmap(out, w, h);
    }

    /** Box blur over a square of radius pixels each way. */
    static Bitmap applyBlur(Bitmap src, int radius) {
        int w = src.getWidth(), h = src.getHeight();
        // Horizontal pass first, then vertical on its result; together they average a (2r+1) by
        // (2r+1) square at 2(2r+1) reads per pixel instead of (2r+1) squared. Radius 0 copies the
        // pixels.
        int[] p = boxPass(boxPass(pixels(src), w, h, radius, true), w, h, radius, false);
        return bitmap(p, w, h);
    }

    /** value is the gamma in tenths: 15 lifts the mid tones by gamma 1.5. */
    static Bitmap applyGamma(Bitmap src, int value) {
        int[] t = new int[256];
        // The exponent is 10/value: value 15 gives 0.667, so input 64 maps to about 101 while 0
        // and 255 stay fixed; value 10 gives the identity table.
        for (int i = 0; i < 256; i++)
            t[i] = clamp((float) (255 * Math.pow(i / 255.0, 10.0 / value)));
        return lut(src, t);
    }

    /** Keeps levels values per channel, evenly spaced. */
    static Bitmap applyPosterize(Bitmap src, int levels) {
        int[] t = new int[256];
        // Rounds i onto levels-1 steps and scales back with integer arithmetic; with 4 levels the
        // outputs are 0, 85, 170 and 255, e.g. 100 gives round(1.18)=1 then 85, and 200 gives 2
        // then 170.
        for (int i = 0; i < 256; i++)
            t[i] = Math.round(i * (levels - 1) / 255f) * 255 / (levels - 1);
        return lut(src, t);
    }

    static Bitmap applyInvert(Bitmap src) {
        // Scale -1 with offset 255 gives 255-c per channel, so 0 becomes 255 and 255 becomes 0.
        return tone(src, 1, -1, -1, -1, 255, 255, 255);
    }

    /** Makes the picture value percent more transparent. */
    static Bitmap applyAlpha(Bitmap src, int value) {
        ColorMatrix cm = new ColorMatrix();
        // Only the alpha scale changes: value 50 halves alpha so 255 becomes 128 after rounding,
        // and value 100 makes every pixel fully transparent.
        cm.setScale(1, 1, 1, (100 - value) / 100f);
        return matrix(src, cm);
    }

    /** Adds value to every channel. */
    static Bitmap applyBrighten(Bitmap src, int value) {
        // A negative value darkens; results clip, so with value 40 a channel at 230 ends at 255.
        return tone(src, 1, 1, 1, 1, value, value, value);
    }

    static Bitmap applyBoostRed(Bitmap src) {
        return tone(src, 1, 1.5f, 1, 1, 0, 0, 0);
    }

    /** Auto levels: stretches each channel's range in the picture to 0..255. */
    static Bitmap applyAdjust(Bitmap src) {
        // lo and hi start at the opposite extremes so the first pixel sets both; alpha is not
        // looked at, so transparent pixels count towards the range too.
        int[] p = pixels(src), lo = {255, 255, 255}, hi = {0, 0, 0};
        for (int c : p)
            for (int k = 0; k < 3; k++) {
                // k 0, 1 and 2 shift by 16, 8 and 0 to pick red, green and blue.
                int v = (c >> (16 - 8 * k)) & 0xff;
                lo[k] = Math.min(lo[k], v);
                hi[k] = Math.max(hi[k], v);
            }
        float[] s = new float[3];
        // Scale 255/(hi-lo) with offset -lo*scale maps lo to 0 and hi to 255: red spanning 50..200
        // gets scale 1.7 and offset -85. The max(1, ...) keeps a channel with one value (hi equal
        // to lo) from dividing by zero; that value then maps to 0.
        for (int k = 0; k < 3; k++) s[k] = 255f / Math.max(1, hi[k] - lo[k]);
        return tone(src, 1, s[0], s[1], s[2], -lo[0] * s[0], -lo[1] * s[1], -lo[2] * s[2]);
    }

    /** Adds r, g and b to the red, green and blue channels. */
    static Bitmap applyColorShift(Bitmap src, int r, int g, int b) {
        return tone(src, 1, 1, 1, 1, r, g, b);
    }

    /** Scales the light by (100 + value) percent. */
    static Bitmap applyExposure(Bitmap src, int value) {
        float f = (100 + value) / 100f;
        // Unlike applyContrast there is no offset, so black stays black, and value 20 turns 200
        // into 240.
        return tone(src, 1, f, f, f, 0, 0, 0);
    }

    /** Strong colour and contrast with dark corners. */
    static Bitmap applyLomo(Bitmap src) {
        // The vignette runs on the toned bitmap; strength .6 leaves 40 percent of the light at the
        // corners.
        return vignette(tone(src, 1.4f, 1.3f, 1.3f, 1.3f, -38, -38, -38), .6f);
    }

    /** Warm, faded, lifted blacks and soft corners. */
    static Bitmap applyEarlyBird(Bitmap src) {
        return vignette(tone(src, .7f, 1.1f, 1, .85f, 20, 10, 0), .3f);
    }

    static Bitmap applyEarlyBird2(Bitmap src) {
        return vignette(tone(src, .5f, 1, .95f, .8f, 30, 20, 10), .5f);
    }

    /** Cool fade. */
    static Bitmap applyAnna1(Bitmap src) {
        return tone(src, .6f, .9f, 1, 1.1f, 10, 15, 30);
    }

    /** Rose tint. */
    static Bitmap applyAnna2(Bitmap src) {
        return tone(src, .8f, 1.1f, .9f, 1, 20, 0, 15);
    }

    /** Grey tones laid between dark brown and cream. */
    static Bitmap applySepia2(Bitmap src) {
        return duo(src, 0xff2a1a0a, 0xfff5e6c8);
    }

    static Bitmap applyBluegreen(Bitmap src) {
        return tone(src, 1, .6f, 1.05f, 1.1f, 0, 10, 20);
    }

    /** Pop art: doubled saturation and more contrast. */
    static Bitmap applyPop1(Bitmap src) {
        return tone(src, 2, 1.3f, 1.3f, 1.3f, -38, -38, -38);
    }

    /** Pop art in four flat levels per channel. */
    static Bitmap applyPop2(Bitmap src) {
        // Saturation 1.6 first, then posterize to 4 levels, so every channel ends at 0, 85, 170 or
        // 255.
        return applyPosterize(tone(src, 1.6f, 1, 1, 1, 0, 0, 0), 4);
    }

    /** Grey tones laid between dark red and light orange. */
    static Bitmap applyRedScale(Bitmap src) {
        return duo(src, 0xff300000, 0xffffb080);
    }

    static Bitmap applyGray(Bitmap src) {
        // Saturation 0 gives grey from the saturation matrix's own weights; the scale-and-offset
        // step is the identity.
        return tone(src, 0, 1, 1, 1, 0, 0, 0);
    }

    /** Warm and contrasty with burnt corners. */
    static Bitmap applyToster(Bitmap src) {
        return vignette(tone(src, 1.1f, 1.35f, 1.2f, .95f, -14, -26, -36), .5f);
    }

    /**
     * Argument order for tone is saturation, then the red, green and blue scales, then their
     * offsets; mix takes three rows of three, one per output channel in red, green, blue order;
     * duo takes the colours that black and white map to.
     */
    static Bitmap applyDxEffect1(Bitmap src) { return tone(src, .5f, .9f, 1, 1.2f, 0, 5, 15); } // steel
    static Bitmap applyDxEffect2(Bitmap src) { return tone(src, 1, 1.2f, 1, .7f, 15, 5, 0); } // amber
    static Bitmap applyDxEffect3(Bitmap src) { return mix(src, 1.1f, .1f, -.2f, 0, 1, 0, -.2f, .2f, 1); } // teal and orange
    static Bitmap applyDxEffect4(Bitmap src) { return duo(src, 0xff101838, 0xfff0d070); } // navy to gold
    static Bitmap applyDxEffect5(Bitmap src) { return duo(src, 0xff301040, 0xffffd0b0); } // plum to peach
    static Bitmap applyDxEffect6(Bitmap src) { return mix(src, 0, 0, 1, 1, 0, 0, 0, 1, 0); } // channels b, r, g
    static Bitmap applyDxEffect7(Bitmap src) { return mix(src, 0, 1, 0, 0, 0, 1, 1, 0, 0); } // channels g, b, r
    static Bitmap applyDxEffect8(Bitmap src) { return tone(src, .8f, .85f, 1.15f, 1, 0, 15, 10); } // mint
    static Bitmap applyDxEffect9(Bitmap src) { return tone(src, .7f, 1.1f, .8f, 1.1f, 25, 0, 25); } // magenta haze
    static Bitmap applyDxEffect10(Bitmap src) { return tone(src, .4f, .6f, .7f, 1.1f, 0, 0, 20); } // night blue
    static Bitmap applyDxEffect11(Bitmap src) { return tone(src, .6f, .8f, .8f, .8f, 35, 35, 30); } // faded film
    static Bitmap applyDxEffect12(Bitmap src) { return tone(src, 1.2f, 1.15f, 1.05f, .75f, 20, 10, -10); } // golden hour
    static Bitmap applyDxEffect13(Bitmap src) { return duo(src, 0xff0a2a10, 0xffd0ff90); } // forest to lime
    static Bitmap applyDxEffect14(Bitmap src) { return duo(src, 0xff002040, 0xffa0e0ff); } // cyanotype
    static Bitmap applyDxEffect15(Bitmap src) { return tone(src, 1.6f, 1.1f, 1, .9f, 10, 0, -10); } // warm vivid
    static Bitmap applyDxEffect16(Bitmap src) { return mix(src, .2f, 1, -.2f, .2f, 1, -.2f, 0, 0, 1); } // false infrared
    static Bitmap applyDxEffect17(Bitmap src) { return tone(src, .3f, 1.2f, 1.2f, 1.2f, -20, -20, -20); } // bleach bypass
    static Bitmap applyDxEffect18(Bitmap src) { return mix(src, 1.2f, 0, 0, 0, 1.1f, .1f, .1f, 0, .7f); } // cross process
    static Bitmap applyDxEffect19(Bitmap src) { return tone(src, .6f, 1, .85f, 1.2f, 15, 5, 25); } // lilac
    static Bitmap applyDxEffect20(Bitmap src) { return duo(src, 0xff500000, 0xffffff60); } // red to yellow
    static Bitmap applyDxEffect21(Bitmap src) { return tone(src, .7f, 1, 1, .6f, 5, 10, 0); } // olive
    static Bitmap applyDxEffect22(Bitmap src) { return tone(src, 1.1f, 1.2f, .9f, 1, 30, 0, 20); } // sunset pink
    static Bitmap applyDxEffect23(Bitmap src) { return tone(src, .3f, .9f, 1.05f, 1.15f, 20, 30, 40); } // arctic
    static Bitmap applyDxEffect24(Bitmap src) { return duo(src, 0xff1c0e04, 0xffe0c090); } // coffee
    static Bitmap applyDxEffect25(Bitmap src) { return tone(src, 2.5f, 1.1f, 1.1f, 1.1f, -10, -10, -10); } // neon
    static Bitmap applyDxEffect26(Bitmap src) { return mix(src, 0, 0, 1, 0, 1, 0, 1, 0, 0); } // red and blue swapped
    static Bitmap applyDxEffect27(Bitmap src) { return tone(src, .2f, 1.4f, 1.4f, 1.45f, -50, -50, -45); } // chrome
    static Bitmap applyDxEffect28(Bitmap src) { return tone(src, .9f, .8f, 1.1f, .7f, 0, 10, 0); } // moss
    static Bitmap applyDxEffect29(Bitmap src) { return duo(src, 0xff3a1a1a, 0xffffd8c8); } // rose gold
    static Bitmap applyDxEffect30(Bitmap src) { return tone(src, 1.2f, .7f, .95f, 1.2f, 0, 10, 30); } // ocean
    static Bitmap applyDxEffect31(Bitmap src) { return mix(src, .7f, .4f, .2f, .3f, .5f, .1f, .15f, .25f, .2f); } // copper
    static Bitmap applyDxEffect32(Bitmap src) { return tone(src, 1.1f, 1.1f, 1.1f, .6f, 20, 20, 0); } // lemonade
    static Bitmap applyDxEffect33(Bitmap src) { return tone(src, .8f, 1, .7f, 1, 10, -10, 10); } // plum
    static Bitmap applyDxEffect34(Bitmap src) { return duo(src, 0xff000000, 0xffff8c00); } // black to orange
    static Bitmap applyDxEffect35(Bitmap src) { return tone(src, .7f, .9f, .8f, 1.05f, -10, -10, 10); } // dusk
    static Bitmap applyDxEffect36(Bitmap src) { return tone(src, .5f, .9f, 1.1f, .8f, 25, 30, 10); } // vintage green
    static Bitmap applyDxEffect37(Bitmap src) { return tone(src, .6f, 1.05f, .95f, .85f, 40, 25, 20); } // peach fade
    static Bitmap applyDxEffect38(Bitmap src) { return tone(src, .2f, .95f, 1.05f, 1.2f, 30, 35, 45); } // ice
    static Bitmap applyDxEffect39(Bitmap src) { return tone(src, 1.3f, 1.3f, .7f, .8f, 10, -10, -5); } // ruby

    /** Saturation sat, then each channel scaled and shifted. */
    private static Bitmap tone(Bitmap src, float sat, float r, float g, float b, float ro, float go, float bo) {
        // setSaturation replaces the identity with a saturation matrix, and postConcat puts the
        // scale-and-offset matrix after it, so saturation is applied first and the channel scales
        // act on its result.
        ColorMatrix cm = new ColorMatrix();
        cm.setSaturation(sat);
        // Row-major 4x5: each row is r, g, b, a weights then a constant, so the scales sit on the
        // diagonal and the offsets in the fifth column; the alpha row passes alpha through.
        cm.postConcat(new ColorMatrix(new float[]{r, 0, 0, 0, ro, 0, g, 0, 0, go, 0, 0, b, 0, bo, 0, 0, 0, 1, 0}));
        return matrix(src, cm);
    }

    /** Each new channel a sum of the old red, green and blue (three rows of three). */
    private static Bitmap mix(Bitmap src, float... m) {
        // Each group of three becomes one output row (red, green, blue); the alpha and constant
        // columns stay zero, so mix has no offsets. Fewer than nine values throws
        // ArrayIndexOutOfBoundsException.
        return matrix(src, new ColorMatrix(new float[]{m[0], m[1], m[2], 0, 0, m[3], m[4], m[5], 0, 0,
                m[6], m[7], m[8], 0, 0, 0, 0, 0, 1, 0}));
    }

    /** Maps the brightness of each pixel onto the line from dark to light. */
    private static Bitmap duo(Bitmap src, int dark, int light) {
        float[] m = new float[20];
        for (int k = 0; k < 3; k++) {
            // d is this channel of dark and s the step from dark to light, negative where light is
            // the darker of the two; k picks red, green and blue as in applyAdjust.
            int d = (dark >> (16 - 8 * k)) & 0xff, s = ((light >> (16 - 8 * k)) & 0xff) - d;
            // Output channel = d + s * luminance/255 with weights .299, .587 and .114 that sum to
            // 1: black gives dark, white gives light, and grey 128 between a channel at 40 and at
            // 240 gives 40 + 200*128/255, about 140.
            m[5 * k] = .299f * s / 255;
            m[5 * k + 1] = .587f * s / 255;
            m[5 * k + 2] = .114f * s / 255;
            m[5 * k + 4] = d;
        }
        // Alpha passes through; the alpha bytes of dark and light are not used.
        m[18] = 1;
        return matrix(src, new ColorMatrix(m));
    }

    private static Bitmap matrix(Bitmap src, ColorMatrix cm) {
        // getArray gives the 20 entries row-major: 0..4 red, 5..9 green, 10..14 blue, 15..19
        // alpha, each row as r, g, b, a weights plus a constant.
        float[] m = cm.getArray();
        int[] p = pixels(src);
        for (int i = 0; i < p.length; i++) {
            int c = p[i], r = Color.red(c), g = Color.green(c), b = Color.blue(c), a = Color.alpha(c);
            // Every new channel reads the pixel's original four values, so channels don't feed
            // each other within a pixel; writing back into p leaves the source untouched because
            // pixels returns a new array.
            p[i] = Color.argb(clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]),
                    clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]),
                    clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]),
                    clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]));
        }
        return bitmap(p, src.getWidth(), src.getHeight());
    }

    private static Bitmap lut(Bitmap src, int[] t) {
        int[] p = pixels(src);
        // The same table serves red, green and blue; channel values 0..255 always index inside it,
        // and alpha is kept.
        for (int i = 0; i < p.length; i++)
            p[i] = Color.argb(Color.alpha(p[i]), t[Color.red(p[i])], t[Color.green(p[i])], t[Color.blue(p[i])]);
        return bitmap(p, src.getWidth(), src.getHeight());
    }

    /** Darkens towards the corners; strength is the darkening at a corner (0..1). */
    private static Bitmap vignette(Bitmap src, float strength) {
        int w = src.getWidth(), h = src.getHeight();
        int[] p = pixels(src);
        // max is the squared distance from the centre to a corner, so f runs from 1 at the centre
        // to 1-strength at a corner; the 1e-3 keeps a 1x1 bitmap (cx and cy both 0) from dividing
        // by zero.
        float cx = (w - 1) / 2f, cy = (h - 1) / 2f, max = cx * cx + cy * cy + 1e-3f;
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int c = p[y * w + x];
                // Example 101x101 with strength .6: the centre (50, 50) keeps f 1, a corner has
                // squared distance 5000 of max 5000 so f is .4 and 200 becomes 80, and (50, 0)
                // gets f .7. Alpha is not darkened.
                float f = 1 - strength * ((x - cx) * (x - cx) + (y - cy) * (y - cy)) / max;
                p[y * w + x] = Color.argb(Color.alpha(c), clamp(Color.red(c) * f),
                        clamp(Color.green(c) * f), clamp(Color.blue(c) * f));
            }
        return bitmap(p, w, h);
    }

    /** Averages each pixel with r neighbours each way along rows or columns (edges repeat). */
    private static int[] boxPass(int[] p, int w, int h, int r, boolean rows) {
        int[] out = new int[p.length];
        // len is the length of one line and lines how many there are; rows walks each row along x,
        // columns walks each column along y, and the index formulas below swap to match.
        int len = rows ? w : h, lines = rows ? h : w;
        for (int l = 0; l < lines; l++)
            for (int i = 0; i < len; i++) {
                // n is always 2r+1 because out-of-range neighbours are clamped to the edge pixel,
                // so edges lean towards their border value rather than averaging fewer pixels.
                int a = 0, cr = 0, cg = 0, cb = 0, n = 2 * r + 1;
                for (int j = i - r; j <= i + r; j++) {
                    int k = Math.min(Math.max(j, 0), len - 1);
                    int c = p[rows ? l * w + k : k * w + l];
                    a += Color.alpha(c);
                    cr += Color.red(c);
                    cg += Color.green(c);
                    cb += Color.blue(c);
                }
                // Integer division truncates: r 1 over 10, 11 and 11 gives 32/3 = 10. Alpha is
                // averaged too, so blur spreads transparency.
                out[rows ? l * w + i : i * w + l] = Color.argb(a / n, cr / n, cg / n, cb / n);
            }
        return out;
    }

    private static int[] pixels(Bitmap src) {
        int w = src.getWidth(), h = src.getHeight();
        // Row-major with stride w, so pixel (x, y) sits at y*w+x, the indexing the loops above
        // use.
        int[] p = new int[w * h];
        src.getPixels(p, 0, w, 0, 0, w, h);
        return p;
    }

    private static Bitmap bitmap(int[] p, int w, int h) {
        // Always ARGB_8888 whatever the source's config, matching the ints built with Color.argb.
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(p, 0, w, 0, 0, w, h);
        return out;
    }

    private static int clamp(float v) {
        // Rounds halves up for values in range (127.5 gives 128) and limits to 0..255: -3 gives 0,
        // 300 gives 255.
        return v < 0 ? 0 : v > 255 ? 255 : (int) (v + .5f);
    }
}
