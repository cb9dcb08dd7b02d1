/*
 * Table for MaskableLayout: the array holds two ids, and MaskableLayout_mask, at 0, and
 * MaskableLayout_porterduffxfermode, at 1, index into it.
 */
package com.talnedex.android.a.a;

public final class b {
    public static final int MaskableLayout_mask = 0;
    public static final int MaskableLayout_porterduffxfermode = 1;
    public static final int[] MaskableLayout = new int[]{2130772039, 2130772040};
}
