/*
 * Binds a list of PhotoItem to cells inflated from layoutId, setting the date text and handing the
 * file to the shared ImageLoader for asynchronous display.
 */
package com.bramerel.frame.saved;

import java.util.ArrayList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Grid of saved pictures (PhotoItem), each cell showing the picture and its date.
 */
public class PhotoGridAdapter extends BaseAdapter {
	private Context context;
	private int layoutId;
	private ArrayList<PhotoItem> items;
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public PhotoGridAdapter(Context context, int layoutId, ArrayList<PhotoItem> items) {
		this.context = context;
		this.layoutId = layoutId;
		this.items = items;
		imageLoader = ImageLoader.getInstance();
		// Stub drawable while loading, the platform gallery icon when a file can't be decoded, and
		// in-memory caching.
		displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageOnFail(android.R.drawable.ic_menu_gallery).cacheInMemory(true).build();
	}

	/**
	 * Keeps the caller's list by reference and redraws; later edits to that list show on the next
	 * refresh.
	 */
	public void updateItems(ArrayList<PhotoItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	/**
	 * Clears the memory cache of the singleton loader, which every other user of ImageLoader
	 * shares.
	 */
	public void releaseImageLoader() {
		imageLoader.clearMemoryCache();
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled cells are reused; the date and the image are set on every call so no old
		// content stays.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
		}
		PhotoItem item = items.get(position);
		((TextView) convertView.findViewById(R.id.txtGridItemDate)).setText(item.getDate());
		imageLoader.displayImage("file://" + item.getPath(), (ImageView) convertView.findViewById(R.id.imgGridItem), displayOptions);
		return convertView;
	}
}
