package com.bramerel.frame.crop.image;

import android.content.DialogInterface;

/**
 * Closes the delete prompt and leaves cropView untouched. The stored listener is never read.
 */
class CancelDeleteClickListener implements DialogInterface.OnClickListener {
	final DoubleTapDeleteListener2 listener;

	CancelDeleteClickListener( DoubleTapDeleteListener2 doubletapdeletelistener2 ) {
		listener = doubletapdeletelistener2;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
