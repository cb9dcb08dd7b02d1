/*
 * Draws the crop window and drags it under the finger. initCropWindow places the four CropEdge
 * positions once a bitmap and a view size both exist. It runs again on every bitmap, ratio or size
 * change, discarding the earlier window. A press picks a CropHandle through CropHitTest, and each
 * move passes the finger plus the press offset to that handle. Every change redraws the dimmed
 * surround, the border and the corner marks from the shared positions.
 */
package com.bramerel.frame.crop.samples;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

/**
 * Draws the crop window over the image (the rest dimmed) and drags its handles. The window lies
 * within the image's rect in this view, as ImageFitter places the bitmap.
 */
public class CropOverlayView extends View {
    /**
     * The field is static, so setAspectRatio on any overlay sets fixedness for all overlays and
     * for isFixedAspectRatio.
     */
    private static boolean fixedAspectRatio;
    private float aspectRatio = 1;
    private Bitmap bitmap;
    Rect imageRect = new Rect();
    /**
     * This hit distance comes from CropHitTest. The snap radius, stroke widths and corner mark
     * length are derived from it.
     */
    private final float handleTolerance;
    private final float snapRadius;
    private CropHandle pressedHandle;
    private Pair touchOffset;
    private final Paint borderPaint = new Paint();
    private final Paint cornerPaint = new Paint();
    private final Paint surroundingPaint = new Paint();

    public CropOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handleTolerance = CropHitTest.getHandleTolerance(context);
        // With a tolerance of 48 px, the snap radius is 6, the border 4, the corner strokes 12 and
        // the corner marks 48 long.
        this.snapRadius = this.handleTolerance / 8;
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setColor(Color.WHITE);
        this.borderPaint.setStrokeWidth(this.handleTolerance / 12);
        this.cornerPaint.setStyle(Paint.Style.STROKE);
        this.cornerPaint.setColor(Color.YELLOW);
        this.cornerPaint.setStrokeWidth(this.handleTolerance / 4);
        // Translucent black for the dimmed part of the image.
        this.surroundingPaint.setColor(0xB0000000);
    }

    public static boolean isFixedAspectRatio() {
        return fixedAspectRatio;
    }

    /**
     * Fixes the window's ratio to aspectX : aspectY; a 0 leaves it free.
     */
    public void setAspectRatio(int aspectX, int aspectY) {
        // 4 and 3 give 1.333. A zero or negative value frees the window and leaves aspectRatio as
        // it was, which then counts only once a ratio is fixed again.
        fixedAspectRatio = aspectX > 0 && aspectY > 0;
        if (fixedAspectRatio) {
            this.aspectRatio = aspectX / (float) aspectY;
        }
        initCropWindow();
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        initCropWindow();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initCropWindow();
    }

    /**
     * Puts the window on the image: the largest window of the fixed ratio, centred, or else the
     * image less a tenth on each side.
     */
    private void initCropWindow() {
        // Until both a bitmap and a laid-out width exist there is nothing to fit, so the edges
        // keep their old positions.
        if (this.bitmap == null || getWidth() == 0) {
            return;
        }
        this.imageRect = ImageFitter.getFittedRect(this.bitmap, this);
        float width = this.imageRect.width();
        float height = this.imageRect.height();
        // On a 400 by 300 image rect, free gives 320 by 240. Ratio 1 gives 300 by 300, and ratio 2
        // gives 400 by 200.
        if (!fixedAspectRatio) {
            width = width * 0.8f;
            height = height * 0.8f;
        } else if (width / height > this.aspectRatio) {
            width = AspectRatioUtil.calculateWidth(0, height, this.aspectRatio);
        } else {
            height = AspectRatioUtil.calculateHeight(0, width, this.aspectRatio);
        }
        CropEdge.LEFT.setPosition(this.imageRect.exactCenterX() - width / 2);
        CropEdge.RIGHT.setPosition(this.imageRect.exactCenterX() + width / 2);
        CropEdge.TOP.setPosition(this.imageRect.exactCenterY() - height / 2);
        CropEdge.BOTTOM.setPosition(this.imageRect.exactCenterY() + height / 2);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.bitmap == null) {
            return;
        }
        float left = CropEdge.LEFT.getPosition();
        float top = CropEdge.TOP.getPosition();
        float right = CropEdge.RIGHT.getPosition();
        float bottom = CropEdge.BOTTOM.getPosition();
        Rect r = this.imageRect;
        // Four strips cover imageRect outside the window. Full-width bands go above and below,
        // then side pieces between top and bottom, so no area is dimmed twice.
        canvas.drawRect(r.left, r.top, r.right, top, this.surroundingPaint);
        canvas.drawRect(r.left, bottom, r.right, r.bottom, this.surroundingPaint);
        canvas.drawRect(r.left, top, left, bottom, this.surroundingPaint);
        canvas.drawRect(right, top, r.right, bottom, this.surroundingPaint);
        canvas.drawRect(left, top, right, bottom, this.borderPaint);
        float length = this.handleTolerance;
        // Draws eight segments of four floats each, two per corner, running handleTolerance inward
        // along the border.
        canvas.drawLines(new float[]{left, top, left + length, top, left, top, left, top + length,
                right, top, right - length, top, right, top, right, top + length,
                left, bottom, left + length, bottom, left, bottom, left, bottom - length,
                right, bottom, right - length, bottom, right, bottom, right, bottom - length}, this.cornerPaint);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        float left = CropEdge.LEFT.getPosition();
        float top = CropEdge.TOP.getPosition();
        float right = CropEdge.RIGHT.getPosition();
        float bottom = CropEdge.BOTTOM.getPosition();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                this.pressedHandle = CropHitTest.getTouchedHandle(event.getX(), event.getY(), left, top, right, bottom, this.handleTolerance);
                this.touchOffset = CropHitTest.getHandleOffset(this.pressedHandle, event.getX(), event.getY(), left, top, right, bottom);
                // Returning false when no handle is hit declines the gesture, and this view then
                // gets no further events of it.
                return this.pressedHandle != null;
            case MotionEvent.ACTION_MOVE:
                if (this.pressedHandle != null) {
                    // The press offset is added to each move before the handle is dragged. Moves
                    // with no pressed handle change nothing but are still consumed.
                    this.pressedHandle.updateCropWindow(event.getX() + (Float) this.touchOffset.first, event.getY() + (Float) this.touchOffset.second,
                            this.aspectRatio, this.imageRect, this.snapRadius, fixedAspectRatio);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Clearing the handle ends the drag; the window stays where it was left.
                this.pressedHandle = null;
                return true;
            // Other actions, including a secondary pointer going down or up, are not handled.
            default:
                return false;
        }
    }
}
