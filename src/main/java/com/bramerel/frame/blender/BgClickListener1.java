/*
 * Sets a bundled drawable as the blend background, then runs the shared backgroundChosen step,
 * which the colour picker also calls. Subclasses differ only in the drawable id they pass to the
 * two-argument constructor.
 */
package com.bramerel.frame.blender;

import android.content.SharedPreferences;
import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

/**
 * Makes texture 1 the background. BgClickListener2..10 do the same with their own texture.
 */
class BgClickListener1 implements View.OnClickListener {
	final PhotoBlenderActivity activity;
	private final int resId;

	/**
	 * Texture 1 is the default for this class itself.
	 */
	BgClickListener1(PhotoBlenderActivity activity) {
		this(activity, R.drawable.portrait_image_blender_1);
	}

	BgClickListener1(PhotoBlenderActivity activity, int resId) {
		this.activity = activity;
		this.resId = resId;
	}

	@Override
	public void onClick(View v) {
		activity.loadResourceImage(resId);
		backgroundChosen();
	}

	/**
	 * Closes the background choices. Step 0 to 1, as after a picked photo: once a background
	 * exists, galleryButton1 is the only enabled control.
	 */
	static void backgroundChosen() {
		PhotoBlenderActivity.layoutTakeFromGallery.setVisibility(View.GONE);
		PhotoBlenderActivity.hasImage = true;
		PhotoBlenderActivity.imageLoaded = true;
		// Only the first background moves the tutorial on; later picks leave the controls as they
		// are, and an absent "tut" defaults to 9 and skips this.
		if (PhotoBlenderActivity.prefs.getInt("tut", 9) == 0) {
			PhotoBlenderActivity.backgroundLabel.setVisibility(View.GONE);
			PhotoBlenderActivity.addImageLabel.setVisibility(View.VISIBLE);
			PhotoBlenderActivity.textureButton.setEnabled(false);
			PhotoBlenderActivity.galleryButton1.setEnabled(true);
			SharedPreferences.Editor edit = PhotoBlenderActivity.prefs.edit();
			edit.putInt("tut", 1);
			edit.commit();
		}
	}
}
