/*
 * Forwards a tap on a row of the album list to the picker; position is the row's index in the
 * picker's sorted album list.
 */
package com.bramerel.frame.gallery;

import android.view.View;
import android.widget.AdapterView;

class AlbumClickListener implements AdapterView.OnItemClickListener {
    final PhotoPickerActivity picker;

    AlbumClickListener(PhotoPickerActivity photoPickerActivity) {
        this.picker = photoPickerActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.picker.showAlbum(position);
    }
}
