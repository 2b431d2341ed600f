package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_search_hot: root only (HotSearchBinder finds its views by id). */
public class ItemSearchHotBindingImpl extends RootOnlyBinding {

    public ItemSearchHotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated item_search_hot root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
