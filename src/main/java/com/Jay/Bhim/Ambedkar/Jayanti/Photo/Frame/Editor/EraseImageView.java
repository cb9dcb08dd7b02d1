/*
 * Keeps two bitmaps: original, the picture as given and only ever read, and bitmap, a mutable copy
 * that every tool draws into through canvas. Each touch-down in modes 1, 2 and 4, and each cut,
 * pushes a full copy of bitmap onto undoList. undo and redo swap the current bitmap with the top
 * of the other list. Cut mode only gathers cutPath during a gesture and leaves the actual cut to
 * setCutMode. scale and offset are set from outside, and the view only reads them.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The eraser's picture. By mode the finger erases (1), erases the colours near the touched one (2),
 * draws a cut path (3) or brings the original back (4); 0 leaves touches to the container and 5
 * only shows the picture. The brush works offset above the finger and keeps its size on screen at
 * the container's scale. Each step can be undone and redone.
 */
public class EraseImageView extends View {
    /** Told whether there is something to undo and to redo, possibly from a worker thread. */
    public interface UndoRedoListener {
        void onUndoRedoChanged(boolean canUndo, boolean canRedo);
    }

    /** Told when a cut path is closed, so the cut can be offered. */
    public interface OnActionListener {
        void onCutPathClosed();
    }

    private Bitmap original, bitmap;
    private Canvas canvas;
    private final Paint brush = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path cutPath = new Path();
    private final ArrayList<Bitmap> undoList = new ArrayList<Bitmap>(), redoList = new ArrayList<Bitmap>();
    /**
     * radius and offset are in screen pixels and are divided by scale before use. threshold is a
     * distance in RGB space. touchColor is sampled from original at touch-down.
     */
    private int mode, offset, radius = 18, threshold = 30, touchColor;
    private float scale = 1f, lastX, lastY;
    private boolean overlayEnabled, touching;
    private UndoRedoListener undoRedoListener;
    private OnActionListener actionListener;

    public EraseImageView(Context context) {
        super(context);
        brush.setStyle(Paint.Style.STROKE);
        brush.setStrokeCap(Paint.Cap.ROUND);
        brush.setStrokeJoin(Paint.Join.ROUND);
    }

    public void setImageBitmap(Bitmap bm) {
        original = bm;
        // The copy gives a mutable ARGB_8888 bitmap, which Canvas drawing and transparent pixels
        // need; original itself is never drawn into.
        bitmap = bm.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(bitmap);
        // requestLayout is needed because onMeasure sizes the view to the bitmap.
        requestLayout();
        invalidate();
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public void setOverlayEnabled(boolean enabled) {
        overlayEnabled = enabled;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setUndoRedoListener(UndoRedoListener listener) {
        undoRedoListener = listener;
    }

    public void setActionListener(OnActionListener listener) {
        actionListener = listener;
    }

    /** Cuts along the closed path: keeps its inside when keepInside, else its outside. */
    public void setCutMode(boolean keepInside) {
        // Without a path there is nothing to cut, and no undo step is pushed.
        if (cutPath.isEmpty()) {
            return;
        }
        saveStep();
        final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // CLEAR removes whatever the path covers. With WINDING that is the inside, so the outside
        // is kept. INVERSE_WINDING covers everything outside the path, so the inside is kept.
        cutPath.setFillType(keepInside ? Path.FillType.INVERSE_WINDING : Path.FillType.WINDING);
        canvas.drawPath(cutPath, p);
        // The path is used once, so a second call without a new gesture returns early.
        cutPath.reset();
        invalidate();
    }

    public Bitmap getFinalBitmap() {
        return bitmap;
    }

    public void undo() {
        step(undoList, redoList);
    }

    public void redo() {
        step(redoList, undoList);
    }

    private void step(ArrayList<Bitmap> from, ArrayList<Bitmap> to) {
        if (from.isEmpty()) {
            return;
        }
        // The current bitmap goes onto the opposite list before it is replaced, so undo followed
        // by redo brings back the same object. A new Canvas is needed because the old one still
        // draws into the replaced bitmap.
        to.add(bitmap);
        bitmap = from.remove(from.size() - 1);
        canvas = new Canvas(bitmap);
        notifyUndoRedo();
        // postInvalidate, unlike invalidate, may be called off the UI thread.
        postInvalidate();
    }

    private void saveStep() {
        undoList.add(bitmap.copy(Bitmap.Config.ARGB_8888, true));
        redoList.clear();
        notifyUndoRedo();
    }

    private void notifyUndoRedo() {
        if (undoRedoListener != null) {
            undoRedoListener.onUndoRedoChanged(!undoList.isEmpty(), !redoList.isEmpty());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(bitmap == null ? 0 : bitmap.getWidth(), bitmap == null ? 0 : bitmap.getHeight());
    }

    @Override
    protected void onDraw(Canvas c) {
        if (bitmap == null) {
            return;
        }
        c.drawBitmap(bitmap, 0, 0, null);
        if (overlayEnabled && touching) {
            final Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setStyle(Paint.Style.STROKE);
            p.setColor(Color.RED);
            // The container scales this view, so dividing by scale keeps the outline 2 pixels wide
            // on screen; at scale 2 the stroke is 1 bitmap pixel.
            p.setStrokeWidth(2 / scale);
            if (mode == 3) {
                c.drawPath(cutPath, p);
            } else {
                c.drawCircle(lastX, lastY, radius / scale, p);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false in modes 0 and 5 leaves the whole gesture to the container.
        if (bitmap == null || mode < 1 || mode > 4) {
            return false;
        }
        // The touch point moves up by offset screen pixels, so the brush sits above the finger;
        // for example, offset 100 at scale 2 moves it 50 bitmap pixels, and a negative offset
        // moves it down.
        final float x = event.getX(), y = event.getY() - offset / scale, r = radius / scale;
        final int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            lastX = x;
            lastY = y;
            if (mode == 3) {
                cutPath.reset();
                cutPath.moveTo(x, y);
            } else {
                saveStep();
                // The colour is read from original, with the point clamped into the bitmap, so
                // mode 2 compares against the photo's own colour even where it has already been
                // erased.
                touchColor = original.getPixel(Math.min(Math.max((int) x, 0), bitmap.getWidth() - 1),
                        Math.min(Math.max((int) y, 0), bitmap.getHeight() - 1));
            }
        }
        if (mode == 3) {
            cutPath.lineTo(x, y);
        } else if (mode == 2) {
            eraseColor(x, y, r);
        } else {
            brush.setStrokeWidth(2 * r);
            // This branch serves modes 1 and 4. Mode 1 clears along the stroke. Mode 4 paints
            // original back through a shader, using SRC so the restored pixels replace transparent
            // ones.
            brush.setXfermode(new PorterDuffXfermode(mode == 1 ? PorterDuff.Mode.CLEAR : PorterDuff.Mode.SRC));
            brush.setShader(mode == 1 ? null : new BitmapShader(original, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawLine(lastX, lastY, x, y, brush);
        }
        lastX = x;
        lastY = y;
        touching = action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL;
        // close joins the path's end to its start before the listener offers the cut.
        if (action == MotionEvent.ACTION_UP && mode == 3) {
            cutPath.close();
            if (actionListener != null) {
                actionListener.onCutPathClosed();
            }
        }
        invalidate();
        return true;
    }

    // Clears the pixels within r of (x, y) whose colour lies within the threshold of the touched one.
    private void eraseColor(float x, float y, float r) {
        // The square around the circle is clipped to the bitmap; for example, x=5 and r=10 give
        // left 0 and w=16 on a wide bitmap.
        final int left = Math.max(0, (int) (x - r)), top = Math.max(0, (int) (y - r));
        final int w = Math.min(bitmap.getWidth(), (int) (x + r) + 1) - left;
        final int h = Math.min(bitmap.getHeight(), (int) (y + r) + 1) - top;
        // A touch wholly outside the bitmap leaves an empty rectangle.
        if (w <= 0 || h <= 0) {
            return;
        }
        final int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, left, top, w, h);
        for (int i = 0; i < px.length; i++) {
            // Index i maps back to column i % w and row i / w of the rectangle.
            final float dx = left + i % w - x, dy = top + i / w - y;
            final int dr = Color.red(px[i]) - Color.red(touchColor), dg = Color.green(px[i]) - Color.green(touchColor),
                    db = Color.blue(px[i]) - Color.blue(touchColor);
            if (dx * dx + dy * dy <= r * r && Math.sqrt(dr * dr + dg * dg + db * db) <= threshold) {
                px[i] = Color.TRANSPARENT;
            }
        }
        bitmap.setPixels(px, 0, w, left, top, w, h);
    }
}
