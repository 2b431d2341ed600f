package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_group: root only (AlbumGroupViewBinder finds its views by id). */
public class ItemGroupBindingImpl extends RootOnlyBinding {

    public ItemGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the item_group root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
