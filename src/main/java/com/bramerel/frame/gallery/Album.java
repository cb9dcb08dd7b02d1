/*
 * Plain holder for one album entry in the photo picker: its title, cover image path, owning picker
 * and a checked flag that AlbumAdapter reads to draw the highlight border.
 */
package com.bramerel.frame.gallery;

public class Album {
    public String label;
    private boolean checked;
    String imagePath;
    final PhotoPickerActivity owner;
    String title;

    public Album(PhotoPickerActivity photoPickerActivity) {
        this.owner = photoPickerActivity;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setImagePath(String image) {
        this.imagePath = image;
    }

    public boolean isChecked() {
        return this.checked;
    }
}
