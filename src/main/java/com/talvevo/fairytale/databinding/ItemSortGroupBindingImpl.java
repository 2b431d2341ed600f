package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_sort_group: root only (SortGroupBinder finds its views by id). */
public class ItemSortGroupBindingImpl extends RootOnlyBinding {

    public ItemSortGroupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated item_sort_group root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
