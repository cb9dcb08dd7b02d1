/*
 * Routes a click on the portrait editor's sticker button to the activity's showStickerDialog. The
 * activity reference is its only state.
 */
package com.bramerel.frame.crop.image;

import android.view.View;

class PortShowStickerDialogClickListener
	implements android.view.View.OnClickListener
{
	final CropPhotoPortActivity activity;
	
	PortShowStickerDialogClickListener( CropPhotoPortActivity cropPhotoPortActivity )
	{
		activity = cropPhotoPortActivity;	
	}
	
	@Override
	public void onClick( View view )
	{
        // The bottom toolbar is hidden before the sticker dialog opens.
        activity.bottomToolbarScroll.setVisibility(View.GONE);
        activity.showStickerDialog();
	}
}
