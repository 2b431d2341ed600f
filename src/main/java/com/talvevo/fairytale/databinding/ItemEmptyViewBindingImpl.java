package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_empty_view: root only (EmptyViewBinder finds its views by id). */
public class ItemEmptyViewBindingImpl extends RootOnlyBinding {

    public ItemEmptyViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated item_empty_view root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
