package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_mine_grid: root only (MineGridViewBinder finds its views by id). */
public class ItemMineGridBindingImpl extends RootOnlyBinding {

    public ItemMineGridBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated item_mine_grid root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
