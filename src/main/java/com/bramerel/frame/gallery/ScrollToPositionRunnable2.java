/*
 * Smooth-scrolls the picker's listView to the index captured when it was built, regardless of when
 * it is finally run.
 */
package com.bramerel.frame.gallery;

class ScrollToPositionRunnable2 implements Runnable {
    private final int position;
    final PhotoPickerActivity picker;

    ScrollToPositionRunnable2(PhotoPickerActivity photoPickerActivity, int index) {
        this.picker = photoPickerActivity;
        this.position = index;
    }

    @Override
    public void run() {
        this.picker.listView.smoothScrollToPosition(this.position);
    }
}
