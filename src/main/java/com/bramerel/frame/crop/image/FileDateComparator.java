/*
 * Supplies the ordering for sorting File lists by modification time. It reads only the two files'
 * lastModified values.
 */
package com.bramerel.frame.crop.image;

import android.app.Activity;

import java.io.File;
import java.util.Comparator;

/**
 * Orders files newest first by their last-modified time.
 */
class FileDateComparator implements Comparator<File> {
    final Activity activity;

    FileDateComparator(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(File first, File second) {
        // Swapping the arguments makes the order descending: a file modified at 200 ms sorts
        // before one modified at 100 ms.
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
