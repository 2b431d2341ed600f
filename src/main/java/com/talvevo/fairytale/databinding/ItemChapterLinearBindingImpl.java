package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/** Binding for item_chapter_linear: root only (ChapterLinearViewBinder finds its views by id). */
public class ItemChapterLinearBindingImpl extends RootOnlyBinding {

    public ItemChapterLinearBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Takes the inflated item_chapter_linear root; the base class retags it with this binding.
        super(bindingComponent, root);
    }
}
