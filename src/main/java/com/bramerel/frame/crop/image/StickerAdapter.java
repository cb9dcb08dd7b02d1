/*
 * Fills a grid with colour swatches, one cell per entry in colors. Each cell is inflated fresh
 * from sticker_view and wired to a StickerClickListener, which reports the cell's colour through
 * the StickerSelectionListener callback. Position 0 shows the no-colour drawable, position 1 shows
 * btn_text_color1, and every later position is painted with its own colour.
 */
package com.bramerel.frame.crop.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class StickerAdapter extends BaseAdapter
{
	Context context;
	private int[] colors;
	private int stickerCount;
	StickerSelectionListener callback;
	
    private ImageLoader imageLoader;
    private DisplayImageOptions displayOptions;
    
    public StickerAdapter(Context context, int stickerCount, int[] colors, StickerSelectionListener callback)
    {
    	this.context = context;
    	this.callback= callback;
    	this.stickerCount = stickerCount;
    	this.colors = colors;
    	
    	imageLoader = ImageLoader.getInstance();
        // While an image loads, ImageLoader shows ic_stub, and it shows the gallery icon on
        // failure or for an empty URI.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
    }
	@Override
	public int getCount() {
		// The number of cells follows the length of the colors array.
		return colors.length;
	}

	@Override
	public Object getItem(int position) {
		// No item objects or ids are exposed. The colour travels to the click handler through the
		// view id instead.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		// A new view is inflated on every call, and convertView is not reused.
		View item = mInflater.inflate(R.layout.sticker_view, parent,false);
		ImageView img = (ImageView)item.findViewById(R.id.imgItemSticker);
		// The view id carries the color value handed to the callback on click
		img.setId(colors[position]);
		if(position == 0)
		{
			// Positions 0 and 1 still carry their colours as ids but display fixed drawables
			// instead of that colour.
			img.setImageResource(R.drawable.btn_text_nocolor);
		}
		else if(position == 1)
		{
			img.setImageResource(R.drawable.btn_text_color1);
		}
		else
		{
			img.setBackgroundColor(colors[position]);
		}
		
		img.setOnClickListener(new StickerClickListener(StickerAdapter.this, img));
		
		return item;
	}

}
