/*
 * Dialog button handler that only cancels the dialog, so nothing in cropView is deleted and the
 * selected item stays where it is.
 */
package com.bramerel.frame.crop.image;

import android.content.DialogInterface;

class CancelDeleteClickListener implements DialogInterface.OnClickListener {
	final PortDoubleTapDeleteListener listener;

	CancelDeleteClickListener( PortDoubleTapDeleteListener doubleTapDeleteListener ) {
		listener = doubleTapDeleteListener;
	}

	@Override
	public void onClick(DialogInterface dialoginterface, int i) {
		dialoginterface.cancel();
	}
}
