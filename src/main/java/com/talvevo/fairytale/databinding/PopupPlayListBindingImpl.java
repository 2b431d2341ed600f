package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for popup_play_list: root only (PlayListPopup finds its views by id). */
public class PopupPlayListBindingImpl extends RootOnlyBinding {

    public PopupPlayListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated popup_play_list root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
