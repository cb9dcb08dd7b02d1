/*
 * Pairs a handle's TOP or BOTTOM edge with its LEFT or RIGHT edge and moves them for a drag,
 * either freely or at a target ratio. At a ratio, it picks one edge to track the finger and
 * derives the other with onEdgeAdjusted. If the derived edge reaches the image, it falls back. All
 * work is done on CropEdge's shared positions.
 */
package com.bramerel.frame.crop.samples;

import android.graphics.Rect;

/**
 * Moves a handle's edges: a horizontal edge (TOP or BOTTOM), a vertical edge (LEFT or RIGHT), or
 * both for a corner. This base class keeps a dragged corner at the target aspect ratio;
 * LeftRightConstraint and TopBottomConstraint do so for a dragged edge.
 */
class CropEdgeConstraint {

    final CropEdge horizontalEdge;
    final CropEdge verticalEdge;

    CropEdgeConstraint(final CropEdge horizontalEdge, final CropEdge verticalEdge) {
        this.horizontalEdge = horizontalEdge;
        this.verticalEdge = verticalEdge;
    }

    /**
     * Moves the edges to the dragged point without a ratio.
     */
    void updateCropWindow(final float x, final float y, final Rect imageRect, final float snapRadius) {
        // Either edge may be null and is then left alone. Each edge moves independently at ratio
        // 1, so both sides keep at least MIN_CROP_LENGTH_PX.
        if (this.horizontalEdge != null) {
            this.horizontalEdge.updateCropRect(x, y, imageRect, snapRadius, 1);
        }
        if (this.verticalEdge != null) {
            this.verticalEdge.updateCropRect(x, y, imageRect, snapRadius, 1);
        }
    }

    /**
     * Moves the corner to the dragged point at the target aspect ratio: the edge whose side the
     * point pulls wider than the ratio follows the point, the other edge follows the ratio. If that
     * edge ends at the image bound, it stays there and the first edge follows the ratio instead.
     */
    void updateCropWindow(final float x,
            final float y,
            final float targetAspectRatio,
            final Rect imageRect,
            final float snapRadius) {
        // Builds a trial rectangle with the handle's edges at the finger and the other edges where
        // they are now.
        final float left = this.verticalEdge == CropEdge.LEFT ? x : CropEdge.LEFT.getPosition();
        final float top = this.horizontalEdge == CropEdge.TOP ? y : CropEdge.TOP.getPosition();
        final float right = this.verticalEdge == CropEdge.RIGHT ? x : CropEdge.RIGHT.getPosition();
        final float bottom = this.horizontalEdge == CropEdge.BOTTOM ? y : CropEdge.BOTTOM.getPosition();
        // With target 1 and edges 0, 0, 100, 100, dragging TOP_LEFT to (-20, 10) gives 120 by 90.
        // That ratio, 1.33, exceeds 1, so LEFT follows x and TOP is derived.
        final boolean wider = AspectRatioUtil.calculateAspectRatio(left, top, right, bottom) > targetAspectRatio;
        final CropEdge primary = wider ? this.verticalEdge : this.horizontalEdge;
        final CropEdge secondary = wider ? this.horizontalEdge : this.verticalEdge;

        // The primary edge is clamped with the target ratio, so its minimum distance scales as in
        // updateCropRect.
        primary.updateCropRect(x, y, imageRect, snapRadius, targetAspectRatio);
        secondary.onEdgeAdjusted(targetAspectRatio);
        if (secondary.isAtBound(imageRect, snapRadius)) {
            // Only the pinning matters here; the returned distance is not used.
            secondary.getOverflow(imageRect);
            primary.onEdgeAdjusted(targetAspectRatio);
        }
    }
}
