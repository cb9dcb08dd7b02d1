/*
 * Turns each change in undo and redo availability into two button updates through the activity's
 * updateImageView. Each button gets its on or off drawable, and the flag passed with it is true
 * only when that list is not empty.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

/**
 * Enables the undo and redo buttons, and shows their state, only when there is a step to take.
 */
class UndoListener implements EraseImageView.UndoRedoListener {
    final ErasorActivity activity;

    UndoListener(ErasorActivity erasorActivity) {
        this.activity = erasorActivity;
    }

    @Override
    public void onUndoRedoChanged(boolean canUndo, boolean canRedo) {
        this.activity.updateImageView(this.activity.undoButton,
                canUndo ? R.drawable.erase_undo : R.drawable.erase_undo_off, canUndo);
        this.activity.updateImageView(this.activity.redoButton,
                canRedo ? R.drawable.erase_redo : R.drawable.erase_redo_off, canRedo);
    }
}
