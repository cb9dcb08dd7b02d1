/*
 * Maps each draggable part of the crop window to how a drag moves CropEdge's positions.
 * updateCropWindow chooses between a centre translation, the ratio-keeping path and the free path.
 * The choice depends on the stored constraint and the fixedAspectRatio flag.
 */
package com.bramerel.frame.crop.samples;

import android.graphics.Rect;

/**
 * The parts of the crop window a touch can drag: four corners, four edges and the centre. Each
 * moves its edges, through its constraint when the aspect ratio is fixed.
 */
public enum CropHandle {
    /**
     * Corner constraints take the TOP or BOTTOM edge first, then LEFT or RIGHT.
     */
    TOP_LEFT(new CropEdgeConstraint(CropEdge.TOP, CropEdge.LEFT)),
    TOP_RIGHT(new CropEdgeConstraint(CropEdge.TOP, CropEdge.RIGHT)),
    BOTTOM_LEFT(new CropEdgeConstraint(CropEdge.BOTTOM, CropEdge.LEFT)),
    BOTTOM_RIGHT(new CropEdgeConstraint(CropEdge.BOTTOM, CropEdge.RIGHT)),
    /**
     * LEFT and RIGHT use TopBottomConstraint, and TOP and BOTTOM use LeftRightConstraint.
     */
    LEFT(new TopBottomConstraint(CropEdge.LEFT)),
    TOP(new LeftRightConstraint(CropEdge.TOP)),
    RIGHT(new TopBottomConstraint(CropEdge.RIGHT)),
    BOTTOM(new LeftRightConstraint(CropEdge.BOTTOM)),
    CENTER(null);

    private final CropEdgeConstraint constraint;

    CropHandle(CropEdgeConstraint constraint) {
        this.constraint = constraint;
    }

    /**
     * Drags the handle to x, y (the centre to x, y for CENTER, which keeps the window's size and
     * stops it at the image bounds).
     */
    public void updateCropWindow(float x, float y, float targetAspectRatio, Rect imageRect, float snapRadius, boolean fixedAspectRatio) {
        if (this.constraint == null) {
            // With LEFT at 100 and RIGHT at 300 the centre is 200, so x = 230 shifts both by 30.
            float dx = x - (CropEdge.LEFT.getPosition() + CropEdge.RIGHT.getPosition()) / 2;
            float dy = y - (CropEdge.TOP.getPosition() + CropEdge.BOTTOM.getPosition()) / 2;
            for (CropEdge edge : CropEdge.values()) {
                edge.moveBy(edge == CropEdge.LEFT || edge == CropEdge.RIGHT ? dx : dy);
            }
            // Any edge at or past its bound is pinned there and its opposite moves the same
            // distance, so the size is kept. RIGHT at 310 against 300 moves both edges by -10.
            for (CropEdge edge : CropEdge.values()) {
                if (edge.isAtBound(imageRect, snapRadius)) {
                    edge.opposite().moveBy(edge.getOverflow(imageRect));
                }
            }
        } else if (fixedAspectRatio) {
            this.constraint.updateCropWindow(x, y, targetAspectRatio, imageRect, snapRadius);
        } else {
            this.constraint.updateCropWindow(x, y, imageRect, snapRadius);
        }
    }
}
