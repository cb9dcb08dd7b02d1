/*
 * Links a seek bar to the static views of PhotoBlenderActivity. While the bar is dragged, it sets
 * the preview image's alpha to the inverse of the bar position. When a drag ends and the stored
 * tutorial step is 3, it switches the on-screen labels, disables the listed buttons and installs a
 * touch listener on layoutBlender4. It then stores step 4.
 */
package com.bramerel.frame.blender;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.SeekBar;

class BlenderOpacityListener implements SeekBar.OnSeekBarChangeListener
{
    final PhotoBlenderActivity activity;

    BlenderOpacityListener(PhotoBlenderActivity activity) {
        this.activity = activity;
    }

    // Sets the preview image alpha from the inverted seek bar position

    @Override
    @SuppressLint("NewApi")
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) 
    {
    	// The alpha is inverted, so moving the bar right makes the preview more transparent. With
    	// a max of 255, progress 55 gives alpha 200 and progress 0 gives a fully opaque image.
    	int alpha = PhotoBlenderActivity.adjustSeekBar.getMax()-progress;

    	if(PhotoBlenderActivity.previewImage!= null)
    	{
    		// Devices up to Jelly Bean use the older setAlpha(int). Later ones use setImageAlpha,
    		// which the NewApi suppression allows.
    		if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) 
    			PhotoBlenderActivity.previewImage.setAlpha(alpha);
    		else
    			PhotoBlenderActivity.previewImage.setImageAlpha(alpha);
    	}
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) 
    {

    	// This runs only at tutorial step 3. A missing "tut" key reads as 9, so nothing changes
    	// then.
    	if (PhotoBlenderActivity.prefs.getInt("tut", 9)==3) {
    			
    			// Five labels are hidden and the reset, done and delete labels are shown.
    			PhotoBlenderActivity.backgroundLabel.setVisibility(View.GONE);
    			PhotoBlenderActivity.addImageLabel.setVisibility(View.GONE);
    			PhotoBlenderActivity.mixerLabel.setVisibility(View.GONE);
    			PhotoBlenderActivity.touchLabel.setVisibility(View.GONE);
    			PhotoBlenderActivity.adjustLabel.setVisibility(View.GONE);
    			PhotoBlenderActivity.resetLabel.setVisibility(View.VISIBLE);
    			PhotoBlenderActivity.doneLabel.setVisibility(View.VISIBLE);
    			PhotoBlenderActivity.deleteLabel.setVisibility(View.VISIBLE);
    			
    			// All six buttons stay disabled after this step, because nothing in this block
    			// enables them again.
    			PhotoBlenderActivity.textureButton.setEnabled(false);
    			PhotoBlenderActivity.galleryButton1.setEnabled(false);
    			PhotoBlenderActivity.adjustButton.setEnabled(false);
    			PhotoBlenderActivity.resetButton.setEnabled(false);
    			PhotoBlenderActivity.deleteButton.setEnabled(false);
    			PhotoBlenderActivity.saveButton.setEnabled(false);
    			
    			// The new touch listener receives this listener.
    			PhotoBlenderActivity.layoutBlender4.setOnTouchListener(new LayoutBlenderTouchListener(this));
    			
    			// Advance the tutorial to the next step
    			SharedPreferences.Editor editor = PhotoBlenderActivity.prefs.edit();
    			editor.putInt("tut", 4);
    			// commit writes at once, so a later read of "tut" already sees 4 and this block
    			// does not run on the next release.
    			editor.commit();
    		
    	 }
    }
}
