package com.bramerel.frame.crop.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.a.a.b.d_2;
import com.a.a.b.f_2;
import com.a.a.b.g_2;

/**
 * Grid adapter of color swatches; tapping a cell reports colors[position] to the listener. Cells
 * are never recycled, so every getView call inflates a fresh one.
 */
public class StickerAdapter extends BaseAdapter
{
	Context context;
	private int[] colors;
	private int stickerCount;
	StickerSelectionListener callback;
	
    private g_2 imageLoader;
    private d_2 displayOptions;
    
    public StickerAdapter(Context context, int stickerCount, int[] colors, StickerSelectionListener callback)
    {
    	this.context = context;
    	this.callback= callback;
    	this.stickerCount = stickerCount;
    	this.colors = colors;
    	
    	imageLoader = g_2.a();
        displayOptions = new f_2().b(R.drawable.ic_stub).d(android.R.drawable.ic_menu_gallery).c(android.R.drawable.ic_menu_gallery).c();
    }
	@Override
	public int getCount() {
		return colors.length;
	}

	@Override
	public Object getItem(int arg0) {
		// No item object or stable id is provided. Clicks go through each ImageView's own
		// listener, not the AdapterView item click.
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View arg1, ViewGroup arg2) {
		LayoutInflater mInflater = LayoutInflater.from(context);
		View item = mInflater.inflate(R.layout.sticker_view, arg2,false);
		ImageView img = (ImageView)item.findViewById(R.id.imgItemSticker);
		// The view id carries the color value handed to the callback on click
		img.setId(colors[position]);
		// Positions 0 and 1 show fixed drawables instead of a color fill, but their ids still
		// carry colors[0] and colors[1].
		if(position == 0)
		{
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
