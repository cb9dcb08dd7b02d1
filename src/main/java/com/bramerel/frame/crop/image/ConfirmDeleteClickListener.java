package com.bramerel.frame.crop.image;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ConfirmDeleteClickListener implements DialogInterface.OnClickListener {
	final DoubleTapDeleteListener2 listener;

	ConfirmDeleteClickListener( DoubleTapDeleteListener2 doubletapdeletelistener2 ) {
		listener = doubletapdeletelistener2;
	}

	@Override
	@SuppressLint({ "InlinedApi" })
	public void onClick( DialogInterface dialoginterface, int i ){
		// If deleteSelected throws, cancel is skipped and the exception is dropped.
		try{
			listener.activity.cropView.deleteSelected();
			dialoginterface.cancel();
		}
		catch(Exception e){}
	}
}
