/*
 * Positive button of the eraser's exit dialog. It finishes the stored activity, which returns to
 * whichever screen started it.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.content.DialogInterface;

/**
 * Leaves the eraser for the home screen beneath it.
 */
class ExitYesListener implements DialogInterface.OnClickListener {
    final ErasorActivity activity;

    ExitYesListener(ErasorActivity erasorActivity) {
        this.activity = erasorActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
