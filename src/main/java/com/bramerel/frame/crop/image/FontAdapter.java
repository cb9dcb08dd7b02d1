/*
 * Grid adapter that shows one text cell per font path, each drawn in its own font loaded from
 * assets. Tapping a cell hands its path, kept as the view tag, through FontClickListener to the
 * StickerSelectionListener callback.
 */
package com.bramerel.frame.crop.image;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

public class FontAdapter extends BaseAdapter {
    private int layoutId;
    private String[] names;
    private DisplayImageOptions displayOptions;
    Context context;
    StickerSelectionListener callback;

    public FontAdapter(Context context, int layoutId, String fontPaths[], StickerSelectionListener callback) {
        this.context = context;
        this.callback = callback;
        this.layoutId = layoutId;
        this.names = fontPaths;
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.ic_stub).showImageOnFail(android.R.drawable.ic_menu_gallery).showImageForEmptyUri(android.R.drawable.ic_menu_gallery).build();
    }

    @Override
    public int getCount() {
        // One cell per path; an empty array gives an empty grid.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Each call inflates a new grid_view2 cell rather than reusing convertView. The path goes into
     * the tag because FontClickListener reads it back to report the choice.
     */
    @SuppressLint("ViewHolder")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        convertView = LayoutInflater.from(context).inflate(R.layout.grid_view2, parent, false);
        TextView text1 = (TextView) convertView.findViewById(R.id.txtItemTextDialog);
        text1.setTag(names[position]);
        // createFromAsset needs a readable font file at this asset path and throws when none is
        // found.
        text1.setTypeface(Typeface.createFromAsset(this.context.getAssets(), names[position]));
        text1.setOnClickListener(new FontClickListener(this, text1));
        return convertView;
    }
}
