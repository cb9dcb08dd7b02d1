/*
 * Handles the Yes button of the delete dialog. It removes the selected item from the landscape
 * screen's photo view, reached through the parent listener's activity.
 */
package com.bramerel.frame.crop.image;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final DoubleTapDeleteListener parent;

    DeleteConfirmListener(DoubleTapDeleteListener doubleTapDeleteListener) {
        this.parent = doubleTapDeleteListener;
    }

    @Override
    @SuppressLint({"InlinedApi"})
    public void onClick(DialogInterface dialog, int which) {
        try {
            // The dialog is cancelled only if deleteSelected returns without throwing.
            this.parent.activity.photoView.deleteSelected();
            dialog.cancel();
        } catch (Exception e) {
        }
    }
}
