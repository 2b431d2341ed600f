package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for popup_circular_lock: root only (the layout has no bound views). */
public class PopupCircularLockBindingImpl extends RootOnlyBinding {

    public PopupCircularLockBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated popup_circular_lock root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
