package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_clock: root only (ClockViewBinder finds its views by id). */
public class ItemClockBindingImpl extends RootOnlyBinding {

    public ItemClockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the item_clock root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
