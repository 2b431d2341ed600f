package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_sort: root only (SortViewBinder finds its views by id). */
public class ItemSortBindingImpl extends RootOnlyBinding {

    public ItemSortBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the item_sort root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
