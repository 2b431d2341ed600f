package com.talvevo.fairytale.ui.widget.wheel;

/**
 * Called when a LoopView wheel settles on an item.
 */
public interface LoopListener {
    /**
     * index is the position in the list last given to setItems, counted from 0.
     */
    void onItemSelected(int index);
}
