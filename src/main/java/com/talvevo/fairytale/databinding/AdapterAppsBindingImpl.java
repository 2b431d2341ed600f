package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for adapter_apps: root only (the layout has no bound views). */
public class AdapterAppsBindingImpl extends RootOnlyBinding {

    /**
     * Only the root goes to the superclass. No child view gets a binding field.
     */
    public AdapterAppsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
