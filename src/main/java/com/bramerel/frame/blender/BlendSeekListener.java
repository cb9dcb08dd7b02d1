/*
 * Keeps activity.blurRadius in step with the bar while it moves and starts one blur only on
 * release, so a drag does not start a task per step.
 */
package com.bramerel.frame.blender;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

/**
 * The feather bar: its position is the blur radius, and letting go re-feathers the layer touched
 * last from its unblurred copy (the layer's first child), in the background.
 */
class BlendSeekListener implements SeekBar.OnSeekBarChangeListener {
	final PhotoBlenderActivity activity;

	BlendSeekListener(PhotoBlenderActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// BlurMaskFilter takes only radii above 0.
		activity.blurRadius = Math.max(progress, 1);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// Nothing is touched yet, or the layer was deleted or reset.
		if (PhotoBlenderActivity.previewImage != null) {
			// Blurring from the unblurred child 0, not the shown child 1, keeps blurs from
			// stacking.
			ImageView original = (ImageView) ((ViewGroup) PhotoBlenderActivity.previewImage
					.getParent()).getChildAt(0);
			activity.blurInBackground(((BitmapDrawable) original.getDrawable()).getBitmap());
		}
	}
}
