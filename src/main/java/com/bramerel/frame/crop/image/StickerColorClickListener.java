/*
 * Reports a tapped swatch by passing its ImageView's id, which StickerColorAdapter set to the
 * swatch color, to the callback's onColorSelected.
 */
package com.bramerel.frame.crop.image;

import android.view.View;
import android.widget.ImageView;

class StickerColorClickListener implements android.view.View.OnClickListener {
	final StickerColorAdapter adapter;
	private final ImageView imageView;


	StickerColorClickListener(StickerColorAdapter stickerColorAdapter, ImageView imageView) {
		adapter = stickerColorAdapter;
		this.imageView = imageView;
	}

	@Override
	public void onClick(View view) {
		adapter.callback.onColorSelected(imageView.getId());
	}
}
