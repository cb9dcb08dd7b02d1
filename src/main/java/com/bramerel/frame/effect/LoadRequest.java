/*
 * Holds one queued render: the filter to apply, the target view, its spinner, and key, which
 * carries display's effectName through to createEffectBitmap as its name argument.
 */
package com.bramerel.frame.effect;

import android.view.View;
import android.widget.ImageView;

import com.bramerel.frame.FilterType;

class LoadRequest {

    public String key;
    public FilterType effect;
    public ImageView imageView;
    public View placeholder;

    public LoadRequest(EffectImageLoader cache, FilterType effect,
                       String key, ImageView imageView, View placeholder) {
        this.cache = cache;
        this.effect = effect;
        this.imageView = imageView;
        this.key = key;
        this.placeholder = placeholder;
    }

    final EffectImageLoader cache;
}
