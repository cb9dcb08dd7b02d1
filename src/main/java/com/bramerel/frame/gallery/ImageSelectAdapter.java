/*
 * Feeds the picker's image files to an item view, one image_select_view per path. The count and
 * paths come from the picker's imagePaths, and each thumbnail loads through the picker's shared
 * image loader. CheckChangeListener records per-position checkbox states in checkedStates.
 */
package com.bramerel.frame.gallery;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;

import java.util.ArrayList;

public class ImageSelectAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList paths;
    final PhotoPickerActivity picker;
    /**
     * Created during field initialization, before checkedStates is assigned. This works because
     * the listener only touches checkedStates when a checkbox changes.
     */
    CompoundButton.OnCheckedChangeListener checkListener = new CheckChangeListener(this);
    SparseBooleanArray checkedStates;

    public ImageSelectAdapter(PhotoPickerActivity photoPickerActivity, Context context, ArrayList arrayList) {
        super();
        this.picker = photoPickerActivity;
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
        this.checkedStates = new SparseBooleanArray();
        this.paths = new ArrayList();
        this.paths = arrayList;
    }

    @Override
    public int getCount() {
        // The size comes from picker.imagePaths, the same list that getView and
        // PickerItemClickListener index, so positions stay consistent.
        return this.picker.imagePaths.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so callers look up the path in picker.imagePaths by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = this.inflater.inflate(R.layout.image_select_view, null);
        }
        this.picker.imageLoader.displayImage("file://" + ((String) this.picker.imagePaths.get(position)), (ImageView) convertView.findViewById(R.id.imgItemAlbum), this.picker.displayOptions, new SelectImageLoadListener(this));
        return convertView;
    }
}
