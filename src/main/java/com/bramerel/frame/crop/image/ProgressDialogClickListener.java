/*
 * On click, hides the bottom toolbar scroll and shows a fullscreen dialog with the
 * progressbar_item_2 layout, whose imgCancel view dismisses it.
 */
package com.bramerel.frame.crop.image;

import android.app.Dialog;
import android.view.View;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

class ProgressDialogClickListener
	implements android.view.View.OnClickListener
{
	final CropPhotoPortActivity activity;
	
	ProgressDialogClickListener( CropPhotoPortActivity cropPhotoPortActivity )
	{
		activity = cropPhotoPortActivity;	
	}
	
	@Override
	public void onClick( View view )
	{		
		 // The toolbar is hidden before the dialog opens, and this handler does not make it
		 // visible again on dismiss.
		 activity.bottomToolbarScroll.setVisibility(View.GONE);
		  // Each click creates a new fullscreen dialog. Back can cancel it, and imgCancel
		  // dismisses it through PortDialogDismissClickListener.
		  Dialog progressDialog = new Dialog( activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen );
		  progressDialog.setContentView( R.layout.progressbar_item_2 );
		  progressDialog.setCancelable( true );
		  progressDialog.findViewById( R.id.imgCancel ).setOnClickListener( new PortDialogDismissClickListener( this, progressDialog ) );
		  progressDialog.show();
	}
}
