/*
 * Reacts to the erase view's closed cut path by hiding the activity's bottomPanel3; it holds only
 * the activity it was built with and keeps no other state.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.view.View;

/**
 * Once a cut path is closed, hides the tool panel so that the two cut choices beneath it show.
 */
class ActionListener implements EraseImageView.OnActionListener {
    final ErasorActivity activity;

    ActionListener(ErasorActivity erasorActivity) {
        this.activity = erasorActivity;
    }

    @Override
    public void onCutPathClosed() {
        this.activity.bottomPanel3.setVisibility(View.GONE);
    }
}
