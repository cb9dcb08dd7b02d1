/*
 * Dialog button handler that deletes the selected item from the port activity's cropView, reached
 * through the double-tap listener, then cancels the dialog.
 */
package com.bramerel.frame.crop.image;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
	final PortDoubleTapDeleteListener listener;

	ConfirmDeleteClickListener( PortDoubleTapDeleteListener doubleTapDeleteListener ) {
		listener = doubleTapDeleteListener;
	}

	@Override
	@SuppressLint({ "InlinedApi" })
	public void onClick( DialogInterface dialoginterface, int i ){
		// If deleteSelected throws, the exception is swallowed and cancel is skipped, so the
		// dialog stays open.
		try{
			listener.activity.cropView.deleteSelected();
			dialoginterface.cancel();
		}
		catch(Exception e){}
	}
}
