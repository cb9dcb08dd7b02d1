/*
 * Handles the No button of the delete dialog built by DoubleTapDeleteListener by cancelling that
 * dialog, so nothing is deleted.
 */
package com.bramerel.frame.crop.image;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
    final DoubleTapDeleteListener parent;

    DeleteCancelListener(DoubleTapDeleteListener doubleTapDeleteListener) {
        this.parent = doubleTapDeleteListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
