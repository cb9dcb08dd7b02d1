/*
 * Orders Album objects by title, ignoring case. Other element types fail the cast, and a null
 * title on the first album throws.
 */
package com.bramerel.frame.gallery;

import java.util.Comparator;

class TitleComparator implements Comparator {
    final PhotoPickerActivity picker;

    TitleComparator(PhotoPickerActivity photoPickerActivity) {
        this.picker = photoPickerActivity;
    }

    public int compareTitles(Album album1, Album album2) {
        String name1 = album1.getTitle();
        // Ignoring case, "beach" sorts before "Camera".
        return name1.compareToIgnoreCase(album2.getTitle());
    }

    @Override
    public int compare(Object first, Object second) {
        return compareTitles((Album) first, (Album) second);
    }
}
