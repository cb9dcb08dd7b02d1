/*
 * Negative button of the eraser's exit dialog. It cancels the dialog and leaves the activity as it
 * is; the stored activity is never used.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.content.DialogInterface;

/**
 * Closes the question and stays in the eraser.
 */
class ExitNoListener implements DialogInterface.OnClickListener {
    final ErasorActivity activity;

    ExitNoListener(ErasorActivity erasorActivity) {
        this.activity = erasorActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
