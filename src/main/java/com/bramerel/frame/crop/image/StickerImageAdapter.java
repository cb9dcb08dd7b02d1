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
 * Grid of drawable stickers. Each cell's view id holds its drawable resource id for the click
 * handler.
 */
public class StickerImageAdapter extends BaseAdapter {
    private int layoutId;
    private int[] colors;
    private d_2 displayOptions;
    private g_2 imageLoader;
    Context context;
    StickerSelectionListener callback;

    public StickerImageAdapter(Context context, int layoutId, int colors[], StickerSelectionListener callback) {
        this.context = context;
        this.callback = callback;
        this.layoutId = layoutId;
        this.colors = colors;
        this.imageLoader = g_2.a();
        this.displayOptions = new f_2().b(R.drawable.progressbar_1).d(android.R.drawable.ic_menu_gallery).c(android.R.drawable.ic_menu_gallery).c();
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

        // A fresh cell is inflated on every call instead of reusing convertView.
        convertView = LayoutInflater.from(context).inflate(R.layout.sticker_view, parent, false);

        ImageView imgSticker = (ImageView) convertView.findViewById(R.id.imgItemSticker);
        // The resource id doubles as the view id, and StickerImageClickListener reports it through
        // getId.
        imgSticker.setId(colors[position]);
        imageLoader.a("drawable://" + colors[position], imgSticker, displayOptions);
        imgSticker.setOnClickListener(new StickerImageClickListener(this, imgSticker));
        return convertView;
    }
}
