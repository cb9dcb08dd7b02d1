package com.bramerel.frame.crop.samples;

import android.content.Context;
import android.util.Pair;
import android.util.TypedValue;

/**
 * Static helpers that map a touch point to a crop handle. Throughout, r0, r1, r2 and r3 are used
 * as left, top, right and bottom, as isInsideBounds shows.
 */
public class CropHitTest {

    /**
     * Returns the touch tolerance around a handle: 24dp converted to pixels.
     */
    public static float getHandleTolerance(final Context context) {
        // The result scales with screen density, e.g. 48 pixels at a density of 2.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Gets a Pair that represents how far off (in the x and y axis
     * respectively) the touched location is from edges/center of the crop
     * window.
     */
    public static Pair getHandleOffset(CropHandle handle, float x, float y,
                                       float r0, float r1, float r2, float r3) {
        // Stays null when handle is null. Each offset is the handle position minus the touch, so
        // adding it to a later touch position gives the handle position. An axis the handle cannot
        // move along stays 0. Example: TOP_LEFT with r0 = 100 and x = 104 gives left = -4.
        Pair pair = null;
        float left = 0;
        float top = 0;

        if (handle != null) {
            switch (handle) {
                case TOP_LEFT:
                    left = r0 - x;
                    top = r1 - y;
                    break;
                case TOP_RIGHT:
                    left = r2 - x;
                    top = r1 - y;
                    break;
                case BOTTOM_LEFT:
                    left = r0 - x;
                    top = r3 - y;
                    break;
                case BOTTOM_RIGHT:
                    left = r2 - x;
                    top = r3 - y;
                    break;
                case LEFT:
                    left = r0 - x;
                    top = 0;
                    break;
                case RIGHT:
                    left = r2 - x;
                    top = 0;
                    break;
                case TOP:
                    left = 0;
                    top = r1 - y;
                    break;
                case BOTTOM:
                    left = 0;
                    top = r3 - y;
                    break;
                case CENTER:
                    // Offset to the window center. Example: r0 = 100, r2 = 300 and x = 180 give
                    // 200 - 180 = 20.
                    left = (r2 + r0)/2 - x;
                    top = (r3 + r1)/2 - y;
                    break;
                default:
                    break;
            }

            // Both values are boxed as Float.
            pair = new Pair(left, top);
        }

        return pair;
    }

    /**
     * Gets the crop window's handle at the given coordinates, or null if none.
     */
    public static CropHandle getTouchedHandle(float x, float y,
                                              float r0, float r1, float r2, float r3, float handleTolerance) {
        CropHandle handle;

        // Corners are tested first, so a touch near a corner picks the corner over either edge
        // that meets there.
        if (isWithinDistance(x, y,
                r0,
                r1,
                handleTolerance)) {
            handle = CropHandle.TOP_LEFT;
        } else if (isWithinDistance(x, y,
                r2,
                r1,
                handleTolerance)) {
            handle = CropHandle.TOP_RIGHT;
        } else if (isWithinDistance(x, y,
                r0,
                r3,
                handleTolerance)) {
            handle = CropHandle.BOTTOM_LEFT;
        } else if (isWithinDistance(x, y,
                r2,
                r3,
                handleTolerance)) {
            handle = CropHandle.BOTTOM_RIGHT;

        } else if (isInsideBounds(x, y,
                r0,
                r1,
                r2,
                r3)
                && isFreeform()) {
            // In freeform mode any touch strictly inside the window moves the whole window. Edges
            // can then be grabbed only from the band just outside them.
            handle = CropHandle.CENTER;

        } else if (isOnHorizontalEdge(x, y,
                r0,
                r2,
                r1,
                handleTolerance)) {
            handle = CropHandle.TOP;

        } else if (isOnHorizontalEdge(x, y,
                r0,
                r2,
                r3,
                handleTolerance)) {
            handle = CropHandle.BOTTOM;
        } else if (isOnVerticalEdge(x, y,
                r0,
                r1,
                r3,
                handleTolerance)) {
            handle = CropHandle.LEFT;
        } else if (isOnVerticalEdge(x, y,
                r2,
                r1,
                r3,
                handleTolerance)) {
            handle = CropHandle.RIGHT;
        } else if (isInsideBounds(x, y,
                r0,
                r1,
                r2,
                r3)
                && !isFreeform()) {
            // With a fixed aspect ratio, edges win over the interior. An inside touch moves the
            // window only when it is farther than the tolerance from every edge.
            handle = CropHandle.CENTER;
        } else {
            // Outside the window and beyond the tolerance of every handle.
            handle = null;
        }

        return handle;
    }

    /**
     * Determines if the specified coordinate is within a given distance to a
     * point.
     * @param x              the x coordinate of the touched point
     * @param y              the y coordinate of the touched point
     * @param handleX        the x coordinate of the point to compare the
     *                       touched point to
     * @param handleY        the y coordinate of the point to compare the
     *                       touched point to
     * @param targetRadius   the largest allowed distance from the handle to the touched point
     */
    private static boolean isWithinDistance(float x, float y, float handleX,
                                            float handleY, float targetRadius) {
        // This tests a square, not a circle. A touch at (tolerance, tolerance) from the handle
        // still counts.
        return Math.abs(x - handleX) <= targetRadius
                && Math.abs(y - handleY) <= targetRadius;
    }

    /**
     * Determines if the specified coordinate falls on the horizontal edge that
     * is within the crop window bounds.
     * @param x               the touched x coordinate
     * @param y               the touched y coordinate
     * @param left            the left coordinate of a crop window
     * @param right           the right coordinate of a crop window
     * @param edgeY           the y coordinate of the crop window edge to check
     *                        for touch
     * @param targetDistance  the distance from the touched point to the edge
     * */
    private static boolean isOnHorizontalEdge(float x, float y, float left,
                                              float right, float edgeY, float targetDistance) {
        // The strict x bounds leave out touches beyond the window's horizontal span, so no edge is
        // picked there.
        return x > left
                && x < right
                && Math.abs(y - edgeY) <= targetDistance;
    }

    /**
     * @return true if the center handle is checked before the edge handles;
     *         false if it is checked only after them.
     */
    private static boolean isFreeform() {
        // Negation of CropOverlayView.isFixedAspectRatio(). It decides where CENTER sits in the
        // order of tests in getTouchedHandle.
        return !CropOverlayView.isFixedAspectRatio();
    }

    /**
     * Determines if the specified coordinate falls on the vertical edge that is
     * within the crop window bounds.
     * @param x               is the Touched x coordinate.
     * @param y               is the Touched y coordinate.
     * @param edgeX           is the x coordinate of a vertical edge of the crop window
     *                        to check for touch.
     * @param top             is the top coordinate of a crop window.
     * @param bottom          is the bottom coordinate of a crop window.
     * @param targetDistance  the distance from the touched point to the edge.
     */
    private static boolean isOnVerticalEdge(float x, float y,
                                            float edgeX, float top, float bottom, float targetDistance) {

        return Math.abs(x - edgeX) <= targetDistance
                && y > top
                && y < bottom;
    }

    /**
     * Determines if the specified coordinate falls anywhere within the CropWindow
     * bounds.
     */
    private static boolean isInsideBounds(float x, float y,
                                          float r0, float r1, float r2, float r3) {
        // Strict comparisons, so a point exactly on the border is not inside.
        return x > r0 && x < r2 && y > r1 && y < r3;
    }
}
