/*
 * Grid adapter for color swatches: each cell's ImageView gets the color value itself as its view
 * id, and StickerColorClickListener later reads that id back and hands it to the callback's
 * onColorSelected. Position 0 shows a fixed drawable instead of a solid swatch.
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

public class StickerColorAdapter extends BaseAdapter {
    private int layoutId;
    private int[] colors;
    private DisplayImageOptions displayOptions;
    private ImageLoader imageLoader;
    Context context;
    StickerSelectionListener callback;

    public StickerColorAdapter(Context context, int layoutId, int colors[], StickerSelectionListener callback) {
        this.context = context;
        this.callback = callback;
        this.layoutId = layoutId;
        this.colors = colors;
        imageLoader = ImageLoader.getInstance();
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        // Cell count follows the colors array; an empty array gives an empty grid.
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

        // A fresh sticker_view cell is inflated on every call; convertView is not reused.
        convertView = LayoutInflater.from(context).inflate(R.layout.sticker_view, parent, false);

        ImageView imgSticker = (ImageView) convertView.findViewById(R.id.imgItemSticker);
        // The id doubles as the color, so an entry of 0xFFFF0000 makes that view's id the opaque
        // red value, and two equal entries give two views with the same id.
        imgSticker.setId(colors[position]);
        // The first cell shows btn_text_color1 but still carries colors[0] as its id, so tapping
        // it reports that color.
        if (position == 0) {
            imgSticker.setImageResource(R.drawable.btn_text_color1);
        } else {
            imgSticker.setBackgroundColor(colors[position]);
        }

        imgSticker.setOnClickListener(new StickerColorClickListener(this, imgSticker));

        return convertView;
    }
}
