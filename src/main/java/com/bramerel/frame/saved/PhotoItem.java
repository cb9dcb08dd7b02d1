/*
 * Immutable pair read by PhotoGridAdapter: date is shown as text and path is loaded as a file.
 */
package com.bramerel.frame.saved;

/**
 * One saved picture of the editors' grids: its date as shown and its file path.
 */
public class PhotoItem {
	private String date;
	private String path;

	public PhotoItem(String date, String path) {
		this.date = date;
		this.path = path;
	}

	public String getDate() {
		return date;
	}

	public String getPath() {
		return path;
	}
}
