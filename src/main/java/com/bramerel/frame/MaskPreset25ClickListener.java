/*
 * Click handler that sets design_shape_29 as the activity's shapeLayout2 background and
 * white_mask_25 as the mask of its maskLayout.
 */
package com.bramerel.frame;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class MaskPreset25ClickListener implements View.OnClickListener {
    final MyPhotoFrameActivity activity;

    MaskPreset25ClickListener(MyPhotoFrameActivity myPhotoFrameActivity) {
        this.activity = myPhotoFrameActivity;
    }

    @Override
    public void onClick(View view) {
        // Reset mask, set background, set mask: shape 29 and mask 25 keep the gap of four seen in
        // presets 10 to 25.
        this.activity.maskLayout.setMask(null);
        this.activity.shapeLayout2.setBackgroundResource(R.drawable.design_shape_29);
        this.activity.maskLayout.setMask(R.drawable.white_mask_25);
    }
}
