/*
 * Base binding for the shared title bar layout, holding its six views as final fields that the
 * generated subclass sets once in its constructor; the static bind methods produce this type from
 * a view inflated from include_title_bar.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for the shared title bar include: back button, title, close text, right icon, right text
 * and bottom line.
 */
public abstract class IncludeTitleBarBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;

    @NonNull
    public final android.widget.TextView tvTitle;

    @NonNull
    public final android.widget.TextView tvClose;

    @NonNull
    public final android.widget.ImageView ivRight;

    @NonNull
    public final android.widget.TextView tvRight;

    @NonNull
    public final android.view.View bottomLine;

    public IncludeTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backButton
        , android.widget.TextView tvTitle
        , android.widget.TextView tvClose
        , android.widget.ImageView ivRight
        , android.widget.TextView tvRight
        , android.view.View bottomLine
        ) {
        // The local field count is passed through for the library to size its table of observed
        // fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.tvTitle = tvTitle;
        this.tvClose = tvClose;
        this.ivRight = ivRight;
        this.tvRight = tvRight;
        this.bottomLine = bottomLine;
    }

    @NonNull
    public static IncludeTitleBarBinding bind(@NonNull View view) {
        // Falls back to the default component set through DataBindingUtil, null if none was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library's mapper which generated implementation to build for
        // this view.
        return (IncludeTitleBarBinding)bind(component, view, R.layout.include_title_bar);
    }
}
