package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_horizon_list: root only (HorizonListBinder finds its views by id). */
public class ItemHorizonListBindingImpl extends RootOnlyBinding {

    public ItemHorizonListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated item_horizon_list root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
