/*
 * Routes a click to the portrait activity's toggleToolbar. The activity reference is the
 * listener's only state.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

class PortToggleToolbarClickListener
	implements android.view.View.OnClickListener
{
	final CropPhotoPortActivity activity;
	
	PortToggleToolbarClickListener( CropPhotoPortActivity cropPhotoPortActivity )
	{
		activity = cropPhotoPortActivity;	
	}
	
	@Override
	public void onClick( View view )
	{
		// Hands off entirely to toggleToolbar and does not hide the toolbar first.
		activity.toggleToolbar();
	}
}
