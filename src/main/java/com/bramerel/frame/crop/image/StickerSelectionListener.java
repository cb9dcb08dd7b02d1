package com.bramerel.frame.crop.image;

/**
 * Callbacks from the grids, which pass a font asset path, a drawable id, a color or a size.
 */
public interface StickerSelectionListener {
    abstract void onFontSelected(Object gifName);

    abstract void onImageSelected(int position);

    abstract void onColorSelected(int colorValue);

    abstract void onSizeSelected(int size);

}
