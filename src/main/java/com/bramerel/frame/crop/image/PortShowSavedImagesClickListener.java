/*
 * Routes a click on the portrait editor's saved-images button to the activity's showSaveDialog. It
 * keeps no state beyond the activity it was built with.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

class PortShowSavedImagesClickListener
	implements android.view.View.OnClickListener
{
	final CropPhotoPortActivity activity;
	
	PortShowSavedImagesClickListener( CropPhotoPortActivity cropPhotoPortActivity )
	{
		activity = cropPhotoPortActivity;	
	}
	
	@Override
	public void onClick( View view )
	{		
		// The bottom toolbar is hidden before the saved-images dialog opens.
		activity.bottomToolbarScroll.setVisibility(View.GONE);
        activity.showSaveDialog();
	}
}
