/*
 * Produces filtered versions of one source bitmap, one per FilterType, and delivers them to image
 * views in the background. display checks an in-memory map of weak references keyed by filter; on
 * a miss it queues a LoadRequest on a shared stack. A single LoaderThread pops it, renders through
 * createEffectBitmap, caches the result and posts it to the view with ImageSetterTask.
 * setSourceBitmap must be called before renders are queued, since without a source each render
 * comes back null and the view gets the fallback resource.
 */
package com.bramerel.frame.effect;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import com.bramerel.frame.FilterType;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.HashMap;

public class EffectImageLoader {
    private static final String TAG = EffectImageLoader.class.getSimpleName();

    /**
     * Resource shown by ImageSetterTask when a render is null; 0 means the view keeps its current
     * image.
     */
    final int fallbackImageId;
    /**
     * Input to every filter; the loader thread reads it while rendering.
     */
    Bitmap sourceBitmap;
    /**
     * Maps FilterType to a WeakReference to its rendered bitmap, so the garbage collector may drop
     * a render while its key stays; written by the loader thread and read by display.
     */
    HashMap memoryCache = new HashMap();
    File cacheDirectory;
    int sampleSize = 1;
    int viewWidth;
    int viewHeight;
    /**
     * A stack, so the most recently requested thumbnail is rendered first.
     */
    RequestQueue requestQueue = new RequestQueue(this);
    /**
     * The one worker for all requests; created here but started only by the first enqueueRequest.
     */
    LoaderThread loaderThread = new LoaderThread(this);

    public EffectImageLoader(Context context, int resourceId, int width,
                             int height) {

        this.viewWidth = width;
        this.viewHeight = height;
        // One step below normal priority, so rendering competes less with the UI thread for the
        // CPU.
        loaderThread.setPriority(Thread.NORM_PRIORITY - 1);
        // The cache goes under external storage when it is mounted, otherwise into the app's own
        // cache directory.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED))
            cacheDirectory = new File(
                    Environment.getExternalStorageDirectory(),
                    "/PhotoFrame/cache");
        else
            cacheDirectory = context.getCacheDir();
        // mkdirs also creates any missing parent folders.
        if (!cacheDirectory.exists()) cacheDirectory.mkdirs();

        this.fallbackImageId = resourceId;
    }

    private void enqueueRequest(FilterType effect, String effectName,
                                Context context, ImageView imageView, View progressbar) {
        // Drops any older request for the same view first, so a view has at most one queued render
        // and the newest one wins.
        requestQueue.removeRequestsFor(imageView);
        LoadRequest r = new LoadRequest(this, effect, effectName, imageView,
                progressbar);
        // Push and notifyAll happen under the stack's lock, the same lock LoaderThread waits on,
        // so a blocked loader wakes for this request.
        synchronized (requestQueue.queue) {
            requestQueue.queue.push(r);
            requestQueue.queue.notifyAll();
        }

        // A Thread may be started only once, so start is called only while it is still in state
        // NEW.
        if (loaderThread.getState() == Thread.State.NEW) loaderThread.start();
    }

    /**
     * Maps the filter to one FilterLibrary call with fixed parameters. Returns null when no source
     * is set, when the filter has no branch here, or when the filter throws an Exception, which is
     * printed and swallowed.
     */
    public Bitmap createEffectBitmap(final FilterType effect, String name) {

        Bitmap retBmp = null;
        if (sourceBitmap != null) {
            try {
                // Original returns the source bitmap itself rather than a new one, so the cache
                // then holds a reference to the source.
                if (effect == FilterType.Original)

                    retBmp = sourceBitmap;
                else if (effect == FilterType.Sepia)
                    retBmp = FilterLibrary.applySepia(sourceBitmap);
                else if (effect == FilterType.Saturate)
                    retBmp = FilterLibrary.applySaturation(sourceBitmap, -70);
                else if (effect == FilterType.Contrast)
                    retBmp = FilterLibrary.applyContrast(sourceBitmap, 70);
                else if (effect == FilterType.Sharpen)
                    retBmp = FilterLibrary.applySharpen(sourceBitmap);
                else if (effect == FilterType.Blur)
                    retBmp = FilterLibrary.applyBlur(sourceBitmap, 5);
                else if (effect == FilterType.Gama)
                    retBmp = FilterLibrary.applyGamma(sourceBitmap, 15);
                else if (effect == FilterType.Posterize)
                    retBmp = FilterLibrary.applyPosterize(sourceBitmap, 8);
                else if (effect == FilterType.Invert)
                    retBmp = FilterLibrary.applyInvert(sourceBitmap);
                else if (effect == FilterType.Alpha)
                    retBmp = FilterLibrary.applyAlpha(sourceBitmap, 10);
                else if (effect == FilterType.Brighten)
                    retBmp = FilterLibrary.applyBrighten(sourceBitmap, 30);
                else if (effect == FilterType.BoostRed)
                    retBmp = FilterLibrary.applyBoostRed(sourceBitmap);
                else if (effect == FilterType.Adjust)
                    retBmp = FilterLibrary.applyAdjust(sourceBitmap);
                else if (effect == FilterType.Slumber)
                    retBmp = FilterLibrary.applyColorShift(sourceBitmap, 0, 0, -30);
                else if (effect == FilterType.Perpeta)
                    retBmp = FilterLibrary.applyColorShift(sourceBitmap, 28, 22, -16);
                else if (effect == FilterType.Greenish)
                    retBmp = FilterLibrary.applyColorShift(sourceBitmap, -14, 24, -15);
                else if (effect == FilterType.Expose)
                    retBmp = FilterLibrary.applyExposure(sourceBitmap, 10);
                else if (effect == FilterType.Lomo)
                    retBmp = FilterLibrary.applyLomo(sourceBitmap);
                else if (effect == FilterType.EarlyBird)
                    retBmp = FilterLibrary.applyEarlyBird(sourceBitmap);
                else if (effect == FilterType.EarlyBird2)
                    retBmp = FilterLibrary.applyEarlyBird2(sourceBitmap);
                else if (effect == FilterType.Anna1)
                    retBmp = FilterLibrary.applyAnna1(sourceBitmap);
                else if (effect == FilterType.Anna2)
                    retBmp = FilterLibrary.applyAnna2(sourceBitmap);
                else if (effect == FilterType.Sepia2)
                    retBmp = FilterLibrary.applySepia2(sourceBitmap);
                else if (effect == FilterType.Bluegreen)
                    retBmp = FilterLibrary.applyBluegreen(sourceBitmap);
                else if (effect == FilterType.Pop1)
                    retBmp = FilterLibrary.applyPop1(sourceBitmap);
                else if (effect == FilterType.Pop2)
                    retBmp = FilterLibrary.applyPop2(sourceBitmap);
                else if (effect == FilterType.RedScale)
                    retBmp = FilterLibrary.applyRedScale(sourceBitmap);
                else if (effect == FilterType.Gray)
                    retBmp = FilterLibrary.applyGray(sourceBitmap);
                else if (effect == FilterType.Toster)
                    retBmp = FilterLibrary.applyToster(sourceBitmap);
                else if (effect == FilterType.DXeffect1) {
                    retBmp = FilterLibrary.applyDxEffect1(sourceBitmap);
                } else if (effect == FilterType.DXeffect2) {
                    retBmp = FilterLibrary.applyDxEffect2(sourceBitmap);
                } else if (effect == FilterType.DXeffect3) {
                    retBmp = FilterLibrary.applyDxEffect3(sourceBitmap);
                } else if (effect == FilterType.DXeffect4) {
                    retBmp = FilterLibrary.applyDxEffect4(sourceBitmap);
                } else if (effect == FilterType.DXeffect5) {
                    retBmp = FilterLibrary.applyDxEffect5(sourceBitmap);
                } else if (effect == FilterType.DXeffect6) {
                    retBmp = FilterLibrary.applyDxEffect6(sourceBitmap);
                } else if (effect == FilterType.DXeffect7) {
                    retBmp = FilterLibrary.applyDxEffect7(sourceBitmap);
                } else if (effect == FilterType.DXeffect8) {
                    retBmp = FilterLibrary.applyDxEffect8(sourceBitmap);
                } else if (effect == FilterType.DXeffect9) {
                    retBmp = FilterLibrary.applyDxEffect9(sourceBitmap);
                } else if (effect == FilterType.DXeffect10) {
                    retBmp = FilterLibrary.applyDxEffect10(sourceBitmap);
                } else if (effect == FilterType.DXeffect11) {
                    retBmp = FilterLibrary.applyDxEffect11(sourceBitmap);
                } else if (effect == FilterType.DXeffect12) {
                    retBmp = FilterLibrary.applyDxEffect12(sourceBitmap);
                } else if (effect == FilterType.DXeffect13) {
                    retBmp = FilterLibrary.applyDxEffect13(sourceBitmap);
                } else if (effect == FilterType.DXeffect14) {
                    retBmp = FilterLibrary.applyDxEffect14(sourceBitmap);
                } else if (effect == FilterType.DXeffect15) {
                    retBmp = FilterLibrary.applyDxEffect15(sourceBitmap);
                } else if (effect == FilterType.DXeffect16) {
                    retBmp = FilterLibrary.applyDxEffect16(sourceBitmap);
                } else if (effect == FilterType.DXeffect17) {
                    retBmp = FilterLibrary.applyDxEffect17(sourceBitmap);
                } else if (effect == FilterType.DXeffect18) {
                    retBmp = FilterLibrary.applyDxEffect18(sourceBitmap);
                } else if (effect == FilterType.DXeffect19) {
                    retBmp = FilterLibrary.applyDxEffect19(sourceBitmap);
                } else if (effect == FilterType.DXeffect20) {
                    retBmp = FilterLibrary.applyDxEffect20(sourceBitmap);
                } else if (effect == FilterType.DXeffect21) {
                    retBmp = FilterLibrary.applyDxEffect21(sourceBitmap);
                } else if (effect == FilterType.DXeffect22) {
                    retBmp = FilterLibrary.applyDxEffect22(sourceBitmap);
                } else if (effect == FilterType.DXeffect23) {
                    retBmp = FilterLibrary.applyDxEffect23(sourceBitmap);
                } else if (effect == FilterType.DXeffect24) {
                    retBmp = FilterLibrary.applyDxEffect24(sourceBitmap);
                } else if (effect == FilterType.DXeffect25) {
                    retBmp = FilterLibrary.applyDxEffect25(sourceBitmap);
                } else if (effect == FilterType.DXeffect26) {
                    retBmp = FilterLibrary.applyDxEffect26(sourceBitmap);
                } else if (effect == FilterType.DXeffect27) {
                    retBmp = FilterLibrary.applyDxEffect27(sourceBitmap);
                } else if (effect == FilterType.DXeffect28) {
                    retBmp = FilterLibrary.applyDxEffect28(sourceBitmap);
                } else if (effect == FilterType.DXeffect29) {
                    retBmp = FilterLibrary.applyDxEffect29(sourceBitmap);
                } else if (effect == FilterType.DXeffect30) {
                    retBmp = FilterLibrary.applyDxEffect30(sourceBitmap);
                } else if (effect == FilterType.DXeffect31) {
                    retBmp = FilterLibrary.applyDxEffect31(sourceBitmap);
                } else if (effect == FilterType.DXeffect32) {
                    retBmp = FilterLibrary.applyDxEffect32(sourceBitmap);
                } else if (effect == FilterType.DXeffect33) {
                    retBmp = FilterLibrary.applyDxEffect33(sourceBitmap);
                } else if (effect == FilterType.DXeffect34) {
                    retBmp = FilterLibrary.applyDxEffect34(sourceBitmap);
                } else if (effect == FilterType.DXeffect35) {
                    retBmp = FilterLibrary.applyDxEffect35(sourceBitmap);
                } else if (effect == FilterType.DXeffect36) {
                    retBmp = FilterLibrary.applyDxEffect36(sourceBitmap);
                } else if (effect == FilterType.DXeffect37) {
                    retBmp = FilterLibrary.applyDxEffect37(sourceBitmap);
                } else if (effect == FilterType.DXeffect38) {
                    retBmp = FilterLibrary.applyDxEffect38(sourceBitmap);
                } else if (effect == FilterType.DXeffect39) {
                    retBmp = FilterLibrary.applyDxEffect39(sourceBitmap);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A null result still reaches LoaderThread, which caches a WeakReference to null and, if
        // the tag matches, posts it so the view gets the fallback image.
        return retBmp;
    }

    public void clearCache() {
        // Runs on a background AsyncTask and returns at once; display calls made meanwhile may
        // still find entries that are not yet cleared.
        new CacheClearTask(this).execute();
    }

    public void setSourceBitmap(Bitmap bitmap) {
        this.sourceBitmap = bitmap;
    }

    /**
     * Shows a render at once when the cache still holds it; otherwise queues a render, and the
     * view keeps whatever image it has until the loader posts the result.
     */
    public void display(final FilterType effect, String effectName,
                        Context context, ImageView imageView, View progressbar) {
        Bitmap bitmap = null;

        // A null reference means this filter has not been rendered yet; a reference whose get() is
        // null means it was rendered but the bitmap was collected or the render produced null.
        WeakReference ref = (WeakReference) memoryCache.get(effect);
        if (ref != null) {
            bitmap = (Bitmap) ref.get();
        }

        if (bitmap == null) {
            if (progressbar != null) {

                // e.g. the first request for Sepia has no key, so the spinner shows; once its
                // bitmap has been collected the key remains, so the spinner stays hidden while it
                // renders again.
                if (ref != null && memoryCache.containsKey(effect)) {
                    progressbar.setVisibility(View.GONE);
                } else {
                    progressbar.setVisibility(View.VISIBLE);
                }
            }
            // Queued in both cases, whether or not the spinner is shown.
            enqueueRequest(effect, effectName, context, imageView, progressbar);
        } else {
            if (progressbar != null) progressbar.setVisibility(View.GONE);
            // On a hit the image is set directly on the caller's thread, with no request queued.
            imageView.setImageBitmap(bitmap);
        }
    }

}
