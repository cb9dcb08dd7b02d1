/*
 * Grid adapter for sticker images whose colors array holds drawable resource ids. Each cell loads
 * its drawable through the shared ImageLoader and keeps the id as its view id, which
 * StickerImageClickListener passes to onImageSelected.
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

public class StickerImageAdapter extends BaseAdapter {
    private int layoutId;
    private int[] colors;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    Context context;
    StickerSelectionListener callback;

    public StickerImageAdapter(Context context, int layoutId, int colors[], StickerSelectionListener callback) {
        this.context = context;
        this.callback = callback;
        this.layoutId = layoutId;
        this.colors = colors;
        // getInstance returns the shared loader, which must already be initialised with a
        // configuration before displayImage is called.
        this.imageLoader = ImageLoader.getInstance();
        this.displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.progressbar_1).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        return colors.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        convertView = LayoutInflater.from(context).inflate(R.layout.sticker_view, parent, false);

        ImageView imgSticker = (ImageView) convertView.findViewById(R.id.imgItemSticker);
        // Storing the resource id as the view id is how the click handler learns which sticker was
        // picked.
        imgSticker.setId(colors[position]);
        imageLoader.displayImage("drawable://" + colors[position], imgSticker, displayOptions);
        imgSticker.setOnClickListener(new StickerImageClickListener(this, imgSticker));
        return convertView;
    }
}
