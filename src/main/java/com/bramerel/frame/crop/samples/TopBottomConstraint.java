package com.bramerel.frame.crop.samples;

import android.graphics.Rect;

/**
 * After a vertical edge is dragged, resizes top and bottom so the window keeps the target aspect
 * ratio. The parent is given null as the first argument and this edge as the second.
 */
class TopBottomConstraint extends CropEdgeConstraint {

    private CropEdge draggedEdge;

    // Constructor //////////////////////////////////////////////////////////////////////////////

    TopBottomConstraint(final CropEdge draggedEdge) {

        super(null, draggedEdge);

        this.draggedEdge = draggedEdge;
    }

    // Package-Private Methods //////////////////////////////////////////////////////////////////

    /**
     * Moves the dragged edge, then resizes the crop window vertically around its center so
     * that it matches the target aspect ratio. If the top or bottom edge ends up at the image
     * bounds, the opposite edge is shifted back by the overflow and the window is re-adjusted.
     *
     * @param x                   The x-coord being dragged to move the edge
     * @param y                   The y-coord being dragged to move the edge
     * @param targetAspectRatio   The image aspect ratio we are attempting to achieve
     * @param imageRect           The bounds of the image that the crop window should stay within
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

        // Calculate the height required to match the given aspect ratio
        final float targetHeight = AspectRatioUtil.calculateHeight(left, right, targetAspectRatio);

        // Example: if targetHeight is 200 and currentHeight is 260, dy is -30 and both top and
        // bottom move inward by 30.
        final float currentHeight = bottom - top;

        // Grow or shrink both sides equally to reach the target height
        final float dy = (targetHeight - currentHeight) / 2;
        // The top side is corrected before the bottom. A shift of the bottom edge made by the top
        // correction is then seen by the bottom-edge check.
        CropEdge.TOP.setPosition(top - dy);
        CropEdge.BOTTOM.setPosition(bottom + dy);


        // Check if the top edge is out of bounds
        if (CropEdge.TOP.isAtBound(imageRect, snapRadius) && !draggedEdge.canMove(CropEdge.TOP,imageRect,targetAspectRatio)) {

            // Get how far out of bounds the top edge is
            final float difference = CropEdge.TOP.getOverflow(imageRect);

            // Offset the bottom edge by that much.
            CropEdge.BOTTOM.moveBy(-difference);

            // Adjust the dragged edge so that we maintain the aspect ratio.
            draggedEdge.onEdgeAdjusted(targetAspectRatio);
        }

        // Check if the bottom edge is out of bounds
        if (CropEdge.BOTTOM.isAtBound(imageRect, snapRadius) && !draggedEdge.canMove(CropEdge.BOTTOM,imageRect,targetAspectRatio)) {

            // Get how far out of bounds the bottom edge is
            final float difference = CropEdge.BOTTOM.getOverflow(imageRect);

            // Offset the top edge by that much.
            CropEdge.TOP.moveBy(-difference);

            // Adjust the dragged edge so that we maintain the aspect ratio.
            draggedEdge.onEdgeAdjusted(targetAspectRatio);
        }
    }
}
