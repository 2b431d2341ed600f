package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for adapter_cache: root only (CacheViewBinder finds its views by id). */
public class AdapterCacheBindingImpl extends RootOnlyBinding {

    /**
     * Only the root goes to the superclass. CacheViewBinder must look up the row's views itself.
     */
    public AdapterCacheBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
