/*
 * Dialog button handler that clears every sticker from the activity's canvas, reached through the
 * owning double-tap listener, and then cancels the dialog.
 */
package com.bramerel.frame;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final DoubleTapDeleteListener owner;

	DeleteConfirmListener(DoubleTapDeleteListener owner) {
		this.owner = owner;
	}
	
	@SuppressLint("InlinedApi")
	@Override
	public void onClick(DialogInterface dialog, int id) {
		try {
			owner.activity.stickerCanvas.clearStickers();
			dialog.cancel();
		} catch (Exception e) {
		}
	}
}
