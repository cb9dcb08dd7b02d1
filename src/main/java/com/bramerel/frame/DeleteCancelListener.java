/*
 * Dialog button handler that closes the delete confirmation by cancelling it, leaving the canvas
 * stickers untouched.
 */
package com.bramerel.frame;

import android.content.DialogInterface;

class DeleteCancelListener implements DialogInterface.OnClickListener {
	final DoubleTapDeleteListener owner;

	DeleteCancelListener(DoubleTapDeleteListener owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
