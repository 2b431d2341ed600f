package com.talvevo.fairytale.ui.widget.wheel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.ArrayList;

/**
 * Looping wheel of text items (dialog_type's age wheels).
 */
public class LoopView extends NumberPicker {

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocks focus on the picker's inner text field, so the wheel cannot be typed into and
        // raises no keyboard.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setItems(ArrayList<String> items) {
        // The old labels go first, so a shorter list never meets a longer range.
        setDisplayedValues(null);
        setMinValue(0);
        // An empty list still gets the range 0..0, keeping max no less than min.
        setMaxValue(Math.max(0, items.size() - 1));
        setDisplayedValues(items.isEmpty() ? null : items.toArray(new String[0]));
        setWrapSelectorWheel(true);
    }

    public void setInitPosition(int position) {
        setValue(position);
    }

    public void setListener(LoopListener listener) {
        // newVal is the item index, because values start at 0.
        setOnValueChangedListener((picker, oldVal, newVal) -> listener.onItemSelected(newVal));
    }
}
