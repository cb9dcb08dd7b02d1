/*
 * Reports a tapped sticker by passing its ImageView's id, the drawable resource id set by
 * StickerImageAdapter, to the callback's onImageSelected.
 */
package com.bramerel.frame.crop.image;

import android.view.View;
import android.widget.ImageView;

class StickerImageClickListener implements View.OnClickListener {
	final StickerImageAdapter adapter;
	private final ImageView imageView;


	StickerImageClickListener(StickerImageAdapter stickerImageAdapter, ImageView imageView) {
		adapter = stickerImageAdapter;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View view) {
		adapter.callback.onImageSelected(imageView.getId());
	}
}
