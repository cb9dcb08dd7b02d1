/*
 * Is both the button listener and the dialog callback: a click opens an AmbilWarnaDialog starting
 * at white, and onOk swaps the background for a solid bitmap of the picked colour.
 */
package com.bramerel.frame.blender;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Opens the colour picker; the picked colour fills a background of the current background's size.
 */
class ColorClickListener implements View.OnClickListener, AmbilWarnaDialog.OnAmbilWarnaListener {
	final PhotoBlenderActivity activity;

	ColorClickListener(PhotoBlenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		new AmbilWarnaDialog(activity, Color.WHITE, false, this).show();
	}

	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {
		Bitmap old = ((BitmapDrawable) activity.blendImageView.getDrawable()).getBitmap();
		// Sized from the current background, so a 720x1280 background gives a 720x1280 fill; the
		// cast requires a bitmap to be shown already.
		Bitmap background = Bitmap.createBitmap(old.getWidth(), old.getHeight(), Bitmap.Config.ARGB_8888);
		background.eraseColor(color);
		activity.blendImageView.setImageBitmap(background);
		BgClickListener1.backgroundChosen();
	}
}
