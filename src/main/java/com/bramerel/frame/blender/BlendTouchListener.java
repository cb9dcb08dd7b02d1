/*
 * Turns touches on a layer group into translation, scale and rotation of that group. Each event is
 * measured against the lastX, lastY and lastVector saved by the one before, so a move applies only
 * the change since the previous event.
 */
package com.bramerel.frame.blender;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Moves a layer with one finger and scales and turns it with two. The touched layer becomes
 * previewImage, and its own feather radius goes back on the feather bar.
 */
class BlendTouchListener implements View.OnTouchListener {
	private float lastX;
	private float lastY;
	private Vector2DView lastVector;

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		// In the parent's coordinates, which moving, scaling and turning the layer leave fixed.
		MotionEvent e = MotionEvent.obtain(event);
		e.transform(view.getMatrix());
		switch (e.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// Child 1 is the shown, feathered copy that BlurTask replaces; its content description
			// holds its radius as text.
			PhotoBlenderActivity.previewImage = (ImageView) ((ViewGroup) view).getChildAt(1);
			PhotoBlenderActivity.featherSeekBar.setProgress(Integer
					.parseInt(PhotoBlenderActivity.previewImage.getContentDescription().toString()));
			break;
		case MotionEvent.ACTION_MOVE:
			if (e.getPointerCount() > 1) {
				Vector2DView vector = vector(e);
				// The ratio of finger spans: fingers 100 px apart, then 120 px, gives 1.2 on both
				// axes.
				float scale = vector.length() / lastVector.length();
				view.setScaleX(view.getScaleX() * scale);
				view.setScaleY(view.getScaleY() * scale);
				view.setRotation(view.getRotation() + Vector2DView.angleBetween(lastVector, vector));
			} else {
				view.setTranslationX(view.getTranslationX() + e.getX() - lastX);
				view.setTranslationY(view.getTranslationY() + e.getY() - lastY);
			}
			break;
		}
		// A lifted first finger leaves the second one to move on with.
		int index = e.getActionMasked() == MotionEvent.ACTION_POINTER_UP && e.getActionIndex() == 0 ? 1 : 0;
		lastX = e.getX(index);
		lastY = e.getY(index);
		// Also set on the second finger's down, so the first two-finger move has a vector to
		// compare with.
		if (e.getPointerCount() > 1)
			lastVector = vector(e);
		e.recycle();
		return true;
	}

	private static Vector2DView vector(MotionEvent e) {
		Vector2DView vector = new Vector2DView();
		vector.set(e.getX(1) - e.getX(0), e.getY(1) - e.getY(0));
		return vector;
	}
}
