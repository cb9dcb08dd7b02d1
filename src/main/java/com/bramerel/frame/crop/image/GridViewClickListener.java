/*
 * Switches the landscape text editor to its font tab. Only the text button gets the highlight
 * colour, and the keyboard is hidden. The font grid is shown with a fresh FontAdapter, while the
 * colour, style and text-option panels are set to GONE.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class GridViewClickListener implements View.OnClickListener {
    final CropPhotoLandActivity activity;

    GridViewClickListener(CropPhotoLandActivity cropPhotoLandActivity) {
        this.activity = cropPhotoLandActivity;
    }

    @Override
    public void onClick(View v) {
        // Every button is reset to btn_text_dummy2 except textButton, which gets
        // R.color.text_color to mark the active tab.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.textButton.setBackgroundResource(R.color.text_color);
        this.activity.colorButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.bgButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.alignButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        this.activity.saveButton.setBackgroundResource(R.drawable.btn_text_dummy2);
        CropPhotoLandActivity.hideKeyboard(this.activity, this.activity.textInput);
        // The font grid is the only panel left on screen.
        this.activity.fontGrid.setVisibility(View.VISIBLE);
        this.activity.colorGrid.setVisibility(View.GONE);
        this.activity.styleOptionGrid.setVisibility(View.GONE);
        this.activity.textOptionsLayout.setVisibility(View.GONE);
        // A new adapter over fontFiles is built on every tap and replaces the previous one. The
        // activity is passed both as the context and as the last argument.
        this.activity.fontAdapter = new FontAdapter(this.activity, R.layout.grid_view2, this.activity.fontFiles, this.activity);
        this.activity.fontGrid.setAdapter(this.activity.fontAdapter);
    }
}
