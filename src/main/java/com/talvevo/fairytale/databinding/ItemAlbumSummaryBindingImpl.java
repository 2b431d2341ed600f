package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_album_summary: root only (AlbumSummaryBinder finds its views by id). */
public class ItemAlbumSummaryBindingImpl extends RootOnlyBinding {

    public ItemAlbumSummaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated item_album_summary root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
