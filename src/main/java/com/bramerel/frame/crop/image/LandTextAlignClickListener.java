/*
 * Cycles the landscape text editor's alignment on each tap of alignButton and marks that button as
 * the active tool. The activity's alignment field holds the state as 1, 2 or 3. Each tap moves it
 * to the next value, gives textInput that value's gravity and shows the matching icon on
 * alignButton.
 */
package com.bramerel.frame.crop.image;

import android.view.Gravity;
import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

/**
 * The landscape screen's alignment button: each tap moves the text to the next alignment, kept in
 * alignment as TextAlignClickListener keeps it for the portrait screen.
 */
class LandTextAlignClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    LandTextAlignClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        // All six tool buttons get the plain background and only the pressed one gets text_color.
        // The other tool listeners repeat this with their own button.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.textButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.bgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.alignButton.setBackgroundResource(R.color.text_color);
        this.activity.saveButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        // The order is 1 centre, 2 left, 3 right, then back to 1. A value outside 1 to 3 matches
        // no branch, so such a tap changes only the highlight.
        if (this.activity.alignment == 1) {
            this.activity.alignment = 2;
            this.activity.textInput.setGravity(Gravity.LEFT);
            this.activity.alignButton.setImageResource(R.drawable.btn_text_align_left);
        } else if (this.activity.alignment == 2) {
            this.activity.alignment = 3;
            this.activity.textInput.setGravity(Gravity.RIGHT);
            this.activity.alignButton.setImageResource(R.drawable.btn_text_align_right);
        } else if (this.activity.alignment == 3) {
            this.activity.alignment = 1;
            this.activity.textInput.setGravity(Gravity.CENTER);
            this.activity.alignButton.setImageResource(R.drawable.btn_text_align_center);
        }
    }
}
