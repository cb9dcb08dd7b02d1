package com.bramerel.frame.crop.image;

import android.view.View;

class PortShowStickerDialogClickListener
	implements android.view.View.OnClickListener
{
	final CropPhotoPortActivity activity;
	
	PortShowStickerDialogClickListener( CropPhotoPortActivity cropphotoportactivity )
	{
		activity = cropphotoportactivity;	
	}
	
	@Override
	public void onClick( View view )
	{
        // The bottom toolbar is hidden before the sticker dialog opens.
        activity.bottomToolbarScroll.setVisibility( 8 );
        activity.showStickerDialog();
	}
}
