package com.bramerel.frame.crop.image;

import android.app.Dialog;
import android.view.View;

/**
 * Dismisses the dialog it was given at construction. The owner field is held but never read.
 */
class DialogDismissClickListener2
	implements android.view.View.OnClickListener
{
	final ProgressDialogClickListener owner;

	private final Dialog dialog;
	
	DialogDismissClickListener2( ProgressDialogClickListener progressdialogclicklistener, Dialog dialog1 )
	{
		owner = progressdialogclicklistener;
		dialog = dialog1;	
	}
	
	@Override
	public void onClick( View view )
	{
		dialog.dismiss();
	}
}
