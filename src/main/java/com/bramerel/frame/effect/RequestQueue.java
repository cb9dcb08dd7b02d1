/*
 * Wraps the Stack that EffectImageLoader pushes load requests onto and LoaderThread pops from, so
 * the latest request is served first.
 */
package com.bramerel.frame.effect;

import android.widget.ImageView;

import java.util.Stack;

class RequestQueue {

    Stack queue;

    RequestQueue(EffectImageLoader cache)

    {
        this.cache = cache;
        this.queue = new Stack();
    }

    public void removeRequestsFor(ImageView imageView) {
        int i = 0;
        try {
            // The index advances only when an entry is kept, because remove shifts later entries
            // down; views are matched by identity.
            while (i < this.queue.size()) {
                if (((LoadRequest) this.queue.get(i)).imageView == imageView)
                    this.queue.remove(i);
                else
                    i++;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    final EffectImageLoader cache;
}
