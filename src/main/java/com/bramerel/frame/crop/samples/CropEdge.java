/*
 * Holds the crop window as four enum constants with mutable positions, so the window is
 * process-wide state shared by CropHandle, CropEdgeConstraint, CropOverlayView and CropView. An
 * edge can be dragged with snapping and a minimum size, fitted to a ratio against the other three,
 * or pinned back onto the image rect. canMove tries such a correction on the live positions and
 * then restores them.
 */
package com.bramerel.frame.crop.samples;

import android.graphics.Rect;

/**
 * The four edges of the crop window. Each holds its position: x for LEFT and RIGHT, y for TOP
 * and BOTTOM. There is one crop window at a time.
 */
public enum CropEdge {
    /**
     * Declaration order matters: opposite() relies on each edge sitting two places from its
     * partner.
     */
    LEFT, TOP, RIGHT, BOTTOM;

    /** The window's sides never get shorter than this. */
    public static final int MIN_CROP_LENGTH_PX = 40;

    /**
     * The position is in the overlay view's coordinates and is 0 until CropOverlayView places the
     * window.
     */
    private float position;

    public float getPosition() {
        return this.position;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public void moveBy(float distance) {
        this.position += distance;
    }

    public static float getWidth() {
        return RIGHT.position - LEFT.position;
    }

    public static float getHeight() {
        return BOTTOM.position - TOP.position;
    }

    /**
     * It takes the ordinal plus two and wraps at four: LEFT 0 gives RIGHT 2, and BOTTOM 3 gives
     * TOP 1.
     */
    CropEdge opposite() {
        return values()[(ordinal() + 2) % 4];
    }

    /**
     * Returns the side of the rect that matches this edge; the default branch serves BOTTOM.
     */
    private int bound(Rect imageRect) {
        switch (this) {
            case LEFT:
                return imageRect.left;
            case TOP:
                return imageRect.top;
            case RIGHT:
                return imageRect.right;
            default:
                return imageRect.bottom;
        }
    }

    /**
     * How far the edge lies inside the image, from its own side of the image rect; negative when
     * it lies outside.
     */
    private float inset(Rect imageRect) {
        // LEFT at 30 with rect left 20 gives 10. RIGHT at 310 with rect right 300 gives -10.
        return this == LEFT || this == TOP ? this.position - bound(imageRect) : bound(imageRect) - this.position;
    }

    /**
     * True when the edge is outside the image or closer to its bound than snapRadius.
     */
    public boolean isAtBound(Rect imageRect, float snapRadius) {
        // The test is strict, so an edge exactly snapRadius inside is not at its bound.
        return inset(imageRect) < snapRadius;
    }

    /**
     * Puts the edge on its image bound and returns how far it moved (bound minus old position).
     */
    public float getOverflow(Rect imageRect) {
        // LEFT at -10 with rect left 0 moves to 0 and returns 10. Callers use the sign to shift
        // the opposite edge.
        float old = this.position;
        this.position = bound(imageRect);
        return this.position - old;
    }

    /**
     * Moves the edge to the dragged x (LEFT, RIGHT) or y (TOP, BOTTOM). It snaps onto the image
     * bound within snapRadius or beyond, and keeps the window at least MIN_CROP_LENGTH_PX long on
     * both axes at the given aspect ratio.
     */
    public void updateCropRect(float x, float y, Rect imageRect, float snapRadius, float aspectRatio) {
        boolean horizontal = this == LEFT || this == RIGHT;
        // The minimum grows along the longer axis of the ratio. At ratio 2, LEFT or RIGHT keeps 80
        // px from its opposite and TOP or BOTTOM keeps 40. At ratio 1, both keep 40.
        float min = MIN_CROP_LENGTH_PX * Math.max(1, horizontal ? aspectRatio : 1 / aspectRatio);
        float oppositePosition = opposite().position;
        this.position = horizontal ? x : y;
        // The snap comes before the minimum-size clamp. When both apply, the clamp wins and the
        // edge can stop short of the bound.
        if (isAtBound(imageRect, snapRadius)) {
            this.position = bound(imageRect);
        }
        if (this == LEFT || this == TOP) {
            this.position = Math.min(this.position, oppositePosition - min);
        } else {
            this.position = Math.max(this.position, oppositePosition + min);
        }
    }

    /**
     * Moves the edge so the window has the aspect ratio, the other three edges staying.
     */
    public void onEdgeAdjusted(float aspectRatio) {
        switch (this) {
            case LEFT:
                // TOP 0, BOTTOM 100, RIGHT 300 and ratio 1.5 put LEFT at 300 - 150 = 150.
                this.position = RIGHT.position - AspectRatioUtil.calculateWidth(TOP.position, BOTTOM.position, aspectRatio);
                break;
            case RIGHT:
                this.position = LEFT.position + AspectRatioUtil.calculateWidth(TOP.position, BOTTOM.position, aspectRatio);
                break;
            case TOP:
                this.position = BOTTOM.position - AspectRatioUtil.calculateHeight(LEFT.position, RIGHT.position, aspectRatio);
                break;
            default:
                this.position = TOP.position + AspectRatioUtil.calculateHeight(LEFT.position, RIGHT.position, aspectRatio);
                break;
        }
    }

    /**
     * True when putting edge on its image bound, moving the edge opposite it back by as much and
     * then fitting this edge to the aspect ratio would carry this edge out of the image. The
     * constraints make that correction only when this is false.
     */
    public boolean canMove(CropEdge edge, Rect imageRect, float aspectRatio) {
        // getOverflow, moveBy and onEdgeAdjusted write the shared positions, so all four are saved
        // here and written back before returning. The call leaves the window as it found it.
        float[] saved = {LEFT.position, TOP.position, RIGHT.position, BOTTOM.position};
        edge.opposite().moveBy(-edge.getOverflow(imageRect));
        onEdgeAdjusted(aspectRatio);
        boolean outside = inset(imageRect) < 0;
        for (CropEdge e : values()) {
            e.position = saved[e.ordinal()];
        }
        return outside;
    }
}
