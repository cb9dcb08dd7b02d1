/*
 * Click handler that sets design_shape_1 as the activity's shapeLayout2 background and
 * white_mask_6 as the mask of its maskLayout.
 */
package com.bramerel.frame;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class MaskPreset6ClickListener implements View.OnClickListener {
    final MyPhotoFrameActivity activity;

    MaskPreset6ClickListener(MyPhotoFrameActivity myPhotoFrameActivity) {
        this.activity = myPhotoFrameActivity;
    }

    @Override
    public void onClick(View view) {
        // The old mask is cleared first, so white_mask_6 goes on only after design_shape_1 is the
        // background.
        this.activity.maskLayout.setMask(null);
        this.activity.shapeLayout2.setBackgroundResource(R.drawable.design_shape_1);
        this.activity.maskLayout.setMask(R.drawable.white_mask_6);
    }
}
