/*
 * Callback the thumbnail strip uses to report the index of the thumbnail a tap chose.
 */
package com.bramerel.frame.effect;

/**
 * Told by ApplyEffects16 which thumbnail is chosen; the index is the item's index in
 * FilterStore.filterTypes.
 */
public interface OnItemLockedListener {
    void onItemLocked(int index);
}
