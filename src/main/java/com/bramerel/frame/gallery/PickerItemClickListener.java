/*
 * Turns a clicked position into the matching entry of the picker's imagePaths and hands that path
 * to the picker's pathCallback.
 */
package com.bramerel.frame.gallery;

import android.view.View;
import android.widget.AdapterView;

class PickerItemClickListener implements AdapterView.OnItemClickListener {
    final PhotoPickerActivity picker;

    PickerItemClickListener(PhotoPickerActivity photoPickerActivity) {
        this.picker = photoPickerActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        this.picker.pathCallback.onPathChosen((String) this.picker.imagePaths.get(position));
    }
}
