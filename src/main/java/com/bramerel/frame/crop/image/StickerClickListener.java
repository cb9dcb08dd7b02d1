/*
 * Reports a tapped swatch by passing its ImageView's id, which StickerAdapter set to the swatch
 * colour, to the adapter's callback as the chosen background colour.
 */
package com.bramerel.frame.crop.image;

import android.view.View;
import android.widget.ImageView;

class StickerClickListener implements View.OnClickListener {
    final StickerAdapter adapter;
    private final ImageView imageView;

    StickerClickListener(StickerAdapter stickerAdapter, ImageView imageView) {
        this.adapter = stickerAdapter;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        this.adapter.callback.onBackgroundColorSelected(this.imageView.getId());
    }
}
