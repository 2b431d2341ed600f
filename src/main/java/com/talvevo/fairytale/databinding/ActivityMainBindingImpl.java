package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for activity_main: root only (MainActivity finds its views by id). */
public class ActivityMainBindingImpl extends RootOnlyBinding {

    /**
     * Only the root goes to the superclass. Other views in activity_main must be found by id.
     */
    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
