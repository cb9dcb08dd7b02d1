package com.bramerel.frame.crop.image;

import android.view.View;

class PortShowSavedImagesClickListener
	implements android.view.View.OnClickListener
{
	final CropPhotoPortActivity activity;
	
	PortShowSavedImagesClickListener( CropPhotoPortActivity cropphotoportactivity )
	{
		activity = cropphotoportactivity;	
	}
	
	@Override
	public void onClick( View view )
	{		
		// The bottom toolbar is hidden before the saved-images dialog opens.
		activity.bottomToolbarScroll.setVisibility( 8 );
        activity.showSaveDialog();
	}
}
