package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for layout_player_fab: root only (MainFragment finds its views by id). */
public class LayoutPlayerFabBindingImpl extends RootOnlyBinding {

    public LayoutPlayerFabBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated layout_player_fab root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
