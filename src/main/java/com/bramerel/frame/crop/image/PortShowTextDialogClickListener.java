/*
 * Routes a click on the portrait editor's text button to the activity's showTextDialog. It keeps
 * no state besides the activity.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

class PortShowTextDialogClickListener implements View.OnClickListener
{
	final CropPhotoPortActivity activity;
	
	PortShowTextDialogClickListener( CropPhotoPortActivity cropPhotoPortActivity )
	{
		activity = cropPhotoPortActivity;	
	}
	
	@Override
	public void onClick( View view )
	{
		// The bottom toolbar is hidden before the text dialog opens.
		activity.bottomToolbarScroll.setVisibility(View.GONE);
        activity.showTextDialog();
	}
}
