/*
 * Texture 6 as background; click handling and tutorial step come from BgClickListener1.
 */
package com.bramerel.frame.blender;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class BgClickListener6 extends BgClickListener1 {
	BgClickListener6(PhotoBlenderActivity activity) {
		super(activity, R.drawable.portrait_image_blender_6);
	}
}
