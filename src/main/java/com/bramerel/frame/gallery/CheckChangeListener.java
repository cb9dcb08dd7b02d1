/*
 * Copies each checkbox change into the adapter's checkedStates, keyed by the Integer stored as the
 * button's tag. A missing or non-Integer tag makes the put throw.
 */
package com.bramerel.frame.gallery;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ImageSelectAdapter adapter;

    CheckChangeListener(ImageSelectAdapter imageSelectAdapter) {
        this.adapter = imageSelectAdapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.adapter.checkedStates.put((Integer) buttonView.getTag(), isChecked);
    }
}
