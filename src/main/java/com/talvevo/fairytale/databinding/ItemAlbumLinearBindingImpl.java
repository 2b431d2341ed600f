package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_album_linear: root only (AlbumLinearViewBinder finds its views by id). */
public class ItemAlbumLinearBindingImpl extends RootOnlyBinding {

    public ItemAlbumLinearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated item_album_linear root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
