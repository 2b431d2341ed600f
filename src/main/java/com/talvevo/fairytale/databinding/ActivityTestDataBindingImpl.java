package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for activity_test_data: root only (the layout has no bound views). */
public class ActivityTestDataBindingImpl extends RootOnlyBinding {

    /**
     * Only the root goes to the superclass, so this binding exposes no child views.
     */
    public ActivityTestDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
