package com.bramerel.frame.gallery;

class ScrollToPositionRunnable implements Runnable {
    private final int position;
    final PickerHost picker;

    ScrollToPositionRunnable(PickerHost pickerHost, int index) {
        this.picker = pickerHost;
        this.position = index;
    }

    /**
     * Animates the picker list to the index captured at construction.
     */
    @Override
    public void run() {
        this.picker.listView.smoothScrollToPosition(this.position);
    }
}
