/*
 * Closes, on a button click, the one dialog given to its constructor. The target cannot change
 * afterwards, so each dialog needs its own instance.
 */
package com.bramerel.frame.crop.image;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog it was given at construction. The owner field is held but never read.
 */
class PortDialogDismissClickListener
	implements android.view.View.OnClickListener
{
	final ProgressDialogClickListener owner;

	private final Dialog dialog;
	
	PortDialogDismissClickListener( ProgressDialogClickListener deleteHelpClickListener, Dialog dialog )
	{
		owner = deleteHelpClickListener;
		this.dialog = dialog;	
	}
	
	@Override
	public void onClick( View view )
	{
		dialog.dismiss();
	}
}
