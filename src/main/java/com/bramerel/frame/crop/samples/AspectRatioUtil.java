/*
 * Converts between a rectangle's sides and its width-to-height ratio for the crop classes.
 */
package com.bramerel.frame.crop.samples;

/**
 * Aspect ratio (width / height) sums for the crop window.
 */
public class AspectRatioUtil {

    /**
     * Left 0, right 300, top 0 and bottom 200 give 1.5. A zero height is a float division, giving
     * Infinity or NaN rather than an exception.
     */
    public static float calculateAspectRatio(float left, float top, float right, float bottom) {
        return (right - left) / (bottom - top);
    }

    /**
     * The width that the height between top and bottom needs at the aspect ratio.
     */
    public static float calculateWidth(float top, float bottom, float targetAspectRatio) {
        return (bottom - top) * targetAspectRatio;
    }

    /**
     * The height that the width between left and right needs at the aspect ratio.
     */
    public static float calculateHeight(float left, float right, float targetAspectRatio) {
        return (right - left) / targetAspectRatio;
    }
}
