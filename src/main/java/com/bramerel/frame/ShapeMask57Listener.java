/*
 * Click handler that clears maskLayout's mask, sets shapeLayout2's background to design_shape_57,
 * then applies white_mask_53 as the mask; the mask number is four below the shape number.
 */
package com.bramerel.frame;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class ShapeMask57Listener implements View.OnClickListener {
	final MyPhotoFrameActivity activity;

	ShapeMask57Listener(MyPhotoFrameActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		this.activity.maskLayout.setMask(null);
		this.activity.shapeLayout2.setBackgroundResource(R.drawable.design_shape_57);
		this.activity.maskLayout.setMask(R.drawable.white_mask_53);
	}
}
