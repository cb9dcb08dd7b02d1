package com.bramerel.frame.crop.image;

/**
 * Callbacks from the grids, which pass a font asset path, a drawable id, a text color or a
 * background color.
 */
public interface StickerSelectionListener {
    abstract void onFontSelected(Object path);

    abstract void onImageSelected(int position);

    abstract void onColorSelected(int colorValue);

    abstract void onBackgroundColorSelected(int color);

}
