package com.bramerel.frame.effect;

import android.graphics.Bitmap;

import com.bramerel.frame.FilterType;

import java.lang.ref.WeakReference;

/**
 * Single worker that takes requests off the queue, renders them and posts the results back to
 * their views.
 */
class LoaderThread extends Thread {

    LoaderThread(EffectImageLoader cache) {
        this.cache = cache;
    }

    @Override
    public void run() {
        do {
            try {
                // Blocks only when the queue is empty. enqueueRequest's notifyAll wakes it; the size
                // is read under the queue's lock, so a push just before the wait is not missed.
                synchronized (this.cache.requestQueue.queue) {
                    if (this.cache.requestQueue.queue.size() == 0)
                        this.cache.requestQueue.queue.wait();
                }
                LoadRequest r;
                // Size is checked again after waking, since the queue may be empty on return from
                // wait.
                if (this.cache.requestQueue.queue.size() != 0) {

                    synchronized (this.cache.requestQueue.queue) {
                        r = (LoadRequest) this.cache.requestQueue.queue
                                .pop();
                    }
                    Bitmap bitmap = this.cache.createEffectBitmap(
                            r.effect, r.key);

                    // Stored even when the result is null. display then treats the effect as
                    // rendered and hides its spinner.
                    cache.memoryCache.put(r.effect, new WeakReference(
                            bitmap));
                    // The view's tag is the effect it currently wants. A view that has since been
                    // given another effect ignores this result.
                    FilterType currentEffect = (FilterType) r.imageView
                            .getTag();
                    // Only show the result if the view still wants this effect
                    if (currentEffect.equals(r.effect))

                        r.imageView.post(new ImageSetterTask(this.cache,
                                bitmap, r.imageView, r.placeholder));

                }
            } catch (OutOfMemoryError error) {
                error.printStackTrace();
                System.gc();
                // Only this request is dropped; the thread goes on with the next one.
                continue;
            } catch (InterruptedException e) {
                return;
            }
        } while (!Thread.interrupted());
    }

    final EffectImageLoader cache;
}
