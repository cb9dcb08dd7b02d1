/*
 * Draws its children, then masks them. dispatchDraw renders the children into an offscreen layer
 * and draws a layout-sized bitmap of the mask drawable over them with the paint's PorterDuff mode.
 * Restoring the layer then sends only the combined result to the canvas. The mask bitmap is cached
 * between frames and rebuilt after setMask or a size change; with no mask or a zero size the
 * children are drawn plainly.
 */
package com.talnedex.android.a.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Shows its children only where the mask drawable, stretched over the layout, is opaque. The
 * attribute porterduffxfermode names the PorterDuff mode the mask is drawn with (DST_IN if unset).
 */
public class MaskableLayout extends FrameLayout {
    private Drawable mask;
    private Bitmap maskBitmap;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskableLayout(Context context) {
        this(context, null);
    }

    public MaskableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, b.MaskableLayout);
        String mode = a.getString(b.MaskableLayout_porterduffxfermode);
        // Mode.valueOf needs the exact constant name, such as DST_OUT; any other text throws
        // IllegalArgumentException while the view is built.
        maskPaint.setXfermode(new PorterDuffXfermode(mode == null ? PorterDuff.Mode.DST_IN : PorterDuff.Mode.valueOf(mode)));
        mask = a.getDrawable(b.MaskableLayout_mask);
        a.recycle();
    }

    public void setMask(int drawableRes) {
        setMask(getResources().getDrawable(drawableRes, null));
    }

    public void setMask(Drawable drawable) {
        mask = drawable;
        // Dropping the cache makes the next dispatchDraw rasterize the new drawable.
        maskBitmap = null;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // This also keeps createBitmap from being called, since it rejects a zero width or height.
        if (mask == null || getWidth() == 0 || getHeight() == 0) {
            super.dispatchDraw(canvas);
            return;
        }
        if (maskBitmap == null || maskBitmap.getWidth() != getWidth() || maskBitmap.getHeight() != getHeight()) {
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            // The drawable is stretched over the whole layout, whatever its own aspect ratio.
            mask.setBounds(0, 0, getWidth(), getHeight());
            mask.draw(new Canvas(maskBitmap));
        }
        // The layer keeps the mask from combining with what is already on the canvas below. With
        // DST_IN, each child pixel keeps its colour, scaled by the mask's alpha there.
        int layer = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.dispatchDraw(canvas);
        canvas.drawBitmap(maskBitmap, 0, 0, maskPaint);
        canvas.restoreToCount(layer);
    }
}
