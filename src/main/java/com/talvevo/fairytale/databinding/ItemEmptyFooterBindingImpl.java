package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_empty_footer: root only (EmptyFooterBinder finds its views by id). */
public class ItemEmptyFooterBindingImpl extends RootOnlyBinding {

    public ItemEmptyFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated item_empty_footer root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
