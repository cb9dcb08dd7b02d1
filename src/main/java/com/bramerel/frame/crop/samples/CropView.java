/*
 * Stacks an ImageView and a CropOverlayView in one FrameLayout and gives both the same bitmap.
 * getCroppedImage turns the shared CropEdge positions back into bitmap pixels through the
 * overlay's imageRect. It is meaningful only after setImageBitmap and layout have given imageRect
 * its fitted size.
 */
package com.bramerel.frame.crop.samples;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The crop dialog's view: the image, fitted and centred as ImageFitter places it, under a
 * CropOverlayView; gives the part of the bitmap inside the crop window.
 */
public class CropView extends FrameLayout {
    private final ImageView imageView;
    private final CropOverlayView overlayView;
    private Bitmap bitmap;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.imageView = new ImageView(context);
        this.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        addView(this.imageView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The overlay is added second, so it draws above the image and receives touches first.
        this.overlayView = new CropOverlayView(context, null);
        addView(this.overlayView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    public void setImageBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.imageView.setImageBitmap(bitmap);
        this.overlayView.setBitmap(bitmap);
    }

    public void setAspectRatio(int aspectX, int aspectY) {
        this.overlayView.setAspectRatio(aspectX, aspectY);
    }

    /**
     * The bitmap's pixels inside the crop window, mapped from the view through the image's rect.
     */
    public Bitmap getCroppedImage() {
        // One scale, taken from the widths, maps both axes. A bitmap 1200 wide in a 400-wide
        // imageRect gives 3, so a window starting 50 px inside the rect begins at x 150.
        float scale = this.bitmap.getWidth() / (float) this.overlayView.imageRect.width();
        int x = Math.max(0, Math.round((CropEdge.LEFT.getPosition() - this.overlayView.imageRect.left) * scale));
        int y = Math.max(0, Math.round((CropEdge.TOP.getPosition() - this.overlayView.imageRect.top) * scale));
        // Width and height are capped to what remains of the bitmap from x and y, which keeps
        // createBitmap in range.
        int width = Math.min(this.bitmap.getWidth() - x, Math.round(CropEdge.getWidth() * scale));
        int height = Math.min(this.bitmap.getHeight() - y, Math.round(CropEdge.getHeight() * scale));
        return Bitmap.createBitmap(this.bitmap, x, y, width, height);
    }
}
