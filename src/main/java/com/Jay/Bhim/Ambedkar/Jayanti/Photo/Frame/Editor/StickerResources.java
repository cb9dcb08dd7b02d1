/*
 * Static tables for the sticker and colour grids. The order of swatchColors matters, because
 * positions 0 and 1 hold the marker values that onColorSelected and onBackgroundColorSelected
 * compare against.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.graphics.Color;

/**
 * The sticker drawables and the swatch colours of the text and background grids. The first two
 * swatches are the marker values the editors' callbacks look for (#123123, #f2f1f0).
 */
public class StickerResources {
	public static int[] stickers = { R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
			R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6 };

	public static int[] swatchColors = { Color.parseColor("#123123"), Color.parseColor("#f2f1f0"),
			Color.BLACK, Color.WHITE, Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW, Color.CYAN,
			Color.MAGENTA, Color.GRAY, Color.parseColor("#FF8800") };
}
