/*
 * Callback for the AmbilWarnaDialog colour picker. OK paints the chosen int colour as the
 * activity's previewLayout background, and cancel does nothing, so the previous background stays.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

/**
 * Paints the picked colour behind the photo, where the erased parts show it.
 */
class ColorPickedListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final ErasorActivity activity;

    ColorPickedListener(ErasorActivity erasorActivity) {
        this.activity = erasorActivity;
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        this.activity.previewLayout.setBackgroundColor(color);
    }
}
