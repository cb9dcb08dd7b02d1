/*
 * Binds a list of Album objects to album_view rows. Each row shows the album title and draws a
 * border when the album is checked. When the picker has thumbnails turned on, the picker's shared
 * image loader fills the cover from the album's local file path.
 */
package com.bramerel.frame.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    /**
     * Raw list whose elements are cast to Album on every read. It is the caller's list itself, not
     * a copy.
     */
    ArrayList items;
    final PhotoPickerActivity picker;

    public AlbumAdapter(PhotoPickerActivity photoPickerActivity, Context context, ArrayList arrayList) {
        this.picker = photoPickerActivity;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.items = new ArrayList();
        this.items = arrayList;
    }

    public Album getAlbumAt(int position) {
        return (Album) this.items.get(position);
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return getAlbumAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled, so the background and title below are set again for each position.
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.album_view, null);
        }
        LinearLayout lin_album_item = (LinearLayout) convertView.findViewById(R.id.linItemAlbum);
        ImageView img_album_item = (ImageView) convertView.findViewById(R.id.imgItemAlbum);
        TextView txt_album_item = (TextView) convertView.findViewById(R.id.txtItemAlbum);
        if (((Album) this.items.get(position)).isChecked()) {
            lin_album_item.setBackgroundResource(R.drawable.image_gallery_border);
        } else {
            // Color 0 is fully transparent, which clears a border left on a recycled row by an
            // earlier checked album.
            lin_album_item.setBackgroundColor(0);
        }
        if (this.picker.thumbnailsEnabled) {
            this.picker.imageLoader.displayImage("file://" + ((Album) this.items.get(position)).imagePath, img_album_item, this.picker.displayOptions, new AlbumImageLoadListener(this));
        }
        txt_album_item.setText(((Album) this.items.get(position)).title);
        return convertView;
    }
}
