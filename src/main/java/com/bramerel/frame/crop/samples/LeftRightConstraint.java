package com.bramerel.frame.crop.samples;

import android.graphics.Rect;

/**
 * After a horizontal edge is dragged, resizes left and right so the window keeps the target aspect
 * ratio. The parent is given this edge as the first argument and null as the second.
 */
class LeftRightConstraint extends CropEdgeConstraint {

    private CropEdge draggedEdge;

    // Constructor //////////////////////////////////////////////////////////////////////////////

    LeftRightConstraint(final CropEdge draggedEdge) {

        super(draggedEdge, null);

        this.draggedEdge = draggedEdge;
    }

    // Package-Private Methods //////////////////////////////////////////////////////////////////

    /**
     * Moves the dragged edge, then resizes the crop window horizontally around its center so
     * that it matches the target aspect ratio. If the left or right edge ends up at the image
     * bounds, the opposite edge is shifted back by the overflow and the window is re-adjusted.
     *
     * @param x                   The x-coord being dragged to move the edge
     * @param y                   The y-coord being dragged to move the edge
     * @param targetAspectRatio   The image aspect ratio we are attempting to achieve.
     * @param imageRect           The bounds of the image that the crop window should stay within.
     * @param snapRadius          The snap distance to the target aspect ratio.
     */
    @Override
    void updateCropWindow(final float x,
            final float y,
            final float targetAspectRatio,
            final Rect imageRect,
            final float snapRadius) {

        // The drag is applied first. The positions below are read afterwards, so the correction
        // starts from the moved edges.
        this.draggedEdge.updateCropRect(x,y,imageRect,snapRadius,targetAspectRatio);

        final float left = CropEdge.LEFT.getPosition();
        final float top = CropEdge.TOP.getPosition();
        final float right = CropEdge.RIGHT.getPosition();
        final float bottom = CropEdge.BOTTOM.getPosition();

        // Calculate the width required to match the given aspect ratio
        final float targetWidth = AspectRatioUtil.calculateWidth(top, bottom, targetAspectRatio);

        // Example: if targetWidth is 400 and currentWidth is 300, dx is 50 and each side moves out
        // by 50. A negative dx shrinks both sides.
        final float currentWidth =  right - left;

        // Grow or shrink both sides equally to reach the target width
        final float dx = (targetWidth - currentWidth) / 2;
        // The left side is corrected before the right. A shift of the right edge made by the left
        // correction is then seen by the right-edge check.
        CropEdge.LEFT.setPosition(left - dx);
        CropEdge.RIGHT.setPosition(right + dx);

        // Check if the left edge is out of bounds
        if (CropEdge.LEFT.isAtBound(imageRect, snapRadius) && !draggedEdge.canMove(CropEdge.LEFT,imageRect,targetAspectRatio)) {

            // Get how far out of bounds the left edge is
            final float difference = CropEdge.LEFT.getOverflow(imageRect);

            // Offset the right edge by that much.
            CropEdge.RIGHT.moveBy(-difference);

            // Adjust the dragged edge so that we maintain the aspect ratio.
            draggedEdge.onEdgeAdjusted(targetAspectRatio);
        }

        // Check if the right edge is out of bounds
        if (CropEdge.RIGHT.isAtBound(imageRect, snapRadius) && !draggedEdge.canMove(CropEdge.RIGHT,imageRect,targetAspectRatio)) {

            // Get how far out of bounds the right edge is
            final float difference = CropEdge.RIGHT.getOverflow(imageRect);

            // Offset the left edge by that much.
            CropEdge.LEFT.moveBy(-difference);

            // Adjust the dragged edge so that we maintain the aspect ratio.
            draggedEdge.onEdgeAdjusted(targetAspectRatio);
        }
    }
}
