/*
 * Extends PointF with in-place normalization and a signed angle in degrees between two vectors;
 * angleBetween normalizes both arguments, changing the caller's points.
 */
package com.bramerel.frame.blender;

import android.graphics.PointF;

public class Vector2DView extends PointF {
    public static float angleBetween(Vector2DView from, Vector2DView to) {
        from.normalize();
        to.normalize();
        return (float) ((180 / Math.PI) * (Math.atan2(to.y, to.x) - Math.atan2(from.y, from.x)));
    }

    public void normalize() {
        float mag = (float) Math.sqrt(this.x * this.x + this.y * this.y);
        x = x / mag;
        y = y / mag;
    }
}
