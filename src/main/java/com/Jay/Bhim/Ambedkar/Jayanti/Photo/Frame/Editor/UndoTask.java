/*
 * Worker-thread wrapper for an undo. The erase view brings back the previous bitmap and schedules
 * a redraw, and only then is the dialog dismissed, keeping input blocked for the whole step.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.app.ProgressDialog;

/**
 * Runs on a worker thread: takes the undo step, then closes the dialog that blocked input meanwhile.
 */
class UndoTask implements Runnable {
    final ErasorActivity activity;
    final ProgressDialog dialog;

    UndoTask(ErasorActivity erasorActivity, ProgressDialog dialog) {
        this.activity = erasorActivity;
        this.dialog = dialog;
    }

    @Override
    public void run() {
        this.activity.eraseView.undo();
        this.dialog.dismiss();
    }
}
