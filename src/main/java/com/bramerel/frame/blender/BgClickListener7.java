/*
 * Texture 7 as background; click handling and tutorial step come from BgClickListener1.
 */
package com.bramerel.frame.blender;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class BgClickListener7 extends BgClickListener1 {
	BgClickListener7(PhotoBlenderActivity activity) {
		super(activity, R.drawable.portrait_image_blender_7);
	}
}
