package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_banner: root only (the layout has no bound views). */
public class ItemBannerBindingImpl extends RootOnlyBinding {

    public ItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the item_banner root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
