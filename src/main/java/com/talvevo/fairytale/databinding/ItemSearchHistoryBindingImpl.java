package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_search_history: root only (SearchHistoryViewBinder finds its views by id). */
public class ItemSearchHistoryBindingImpl extends RootOnlyBinding {

    public ItemSearchHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated item_search_history root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
