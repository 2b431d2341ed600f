package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for popup_clock: root only (ClockDialog finds its views by id). */
public class PopupClockBindingImpl extends RootOnlyBinding {

    public PopupClockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the popup_clock root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
