/*
 * Abstract parent for the about screen, holding a nested title-bar binding, a CircleImageView
 * avatar and a version TextView. The constructor registers the nested binding as contained, so it
 * follows this binding's lifecycle and rebinding. The static bind methods attach to an
 * already-inflated fragment_about view.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

public abstract class FragmentAboutBinding extends ViewDataBinding {
    @NonNull
    public final IncludeTitleBarBinding includeTitleBar;
    @NonNull
    public final com.allen.library.CircleImageView avatar;
    @NonNull
    public final android.widget.TextView version;

    public FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeTitleBarBinding includeTitleBar
        , com.allen.library.CircleImageView avatar
        , android.widget.TextView version
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeTitleBar = includeTitleBar;
        // Registering the included binding as contained links it to this binding as its parent.
        setContainedBinding(this.includeTitleBar);
        this.avatar = avatar;
        this.version = version;
    }

    public static FragmentAboutBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     */
    @Deprecated
    public static FragmentAboutBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast assumes the view was inflated from fragment_about.
        return (FragmentAboutBinding)bind(bindingComponent, view, R.layout.fragment_about);
    }
}
