/*
 * Click handler that sets design_shape_8 as shapeLayout2's background and applies the shared
 * white_mask_54 through the activity's maskLayout.
 */
package com.bramerel.frame;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class ShapeMaskPreset8ClickListener implements View.OnClickListener {
    final MyPhotoFrameActivity activity;

    ShapeMaskPreset8ClickListener(MyPhotoFrameActivity myPhotoFrameActivity) {
        this.activity = myPhotoFrameActivity;
    }

    @Override
    public void onClick(View view) {
        // Null removes the current mask before design_shape_8 is applied; white_mask_54 is then
        // reapplied last.
        this.activity.maskLayout.setMask(null);
        this.activity.shapeLayout2.setBackgroundResource(R.drawable.design_shape_8);
        this.activity.maskLayout.setMask(R.drawable.white_mask_54);
    }
}
