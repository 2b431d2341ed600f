package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for fragment_license: root only (the layout has no bound views). */
public class FragmentLicenseBindingImpl extends RootOnlyBinding {

    /**
     * Passes both arguments straight to RootOnlyBinding, which does the rest of the setup.
     */
    public FragmentLicenseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
