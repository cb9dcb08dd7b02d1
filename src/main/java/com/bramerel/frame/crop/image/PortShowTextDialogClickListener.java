package com.bramerel.frame.crop.image;

import android.view.View;

class PortShowTextDialogClickListener implements View.OnClickListener
{
	final CropPhotoPortActivity activity;
	
	PortShowTextDialogClickListener( CropPhotoPortActivity cropphotoportactivity )
	{
		activity = cropphotoportactivity;	
	}
	
	@Override
	public void onClick( View view )
	{
		// The bottom toolbar is hidden before the text dialog opens.
		activity.bottomToolbarScroll.setVisibility( 8 );
        activity.showTextDialog();
	}
}
