/*
 * Closes the fullscreen dialog opened by FullscreenProgressDialogClickListener when its cancel
 * image is tapped. The dialog is given at construction.
 */
package com.bramerel.frame.crop.image;

import android.app.Dialog;
import android.view.View;

class DialogDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;
    final FullscreenProgressDialogClickListener parent;

    DialogDismissClickListener(FullscreenProgressDialogClickListener deleteHelpClickListener, Dialog dialog) {
        this.parent = deleteHelpClickListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
