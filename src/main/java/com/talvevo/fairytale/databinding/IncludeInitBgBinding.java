/*
 * Base binding for the loading overlay layout, holding its two views as final fields set once by
 * the generated subclass; the static bind methods turn a view inflated from include_init_bg into
 * this type.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for the loading overlay include: bg_load covers the page until the first data arrives,
 * tv_tip is the offline tip shown by BaseFragment.
 */
public abstract class IncludeInitBgBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout bgLoad;

    @NonNull
    public final android.widget.TextView tvTip;

    public IncludeInitBgBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout bgLoad
        , android.widget.TextView tvTip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bgLoad = bgLoad;
        this.tvTip = tvTip;
    }

    @NonNull
    public static IncludeInitBgBinding bind(@NonNull View view) {
        // Uses the component set through DataBindingUtil as the default, which is null if none was
        // set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeInitBgBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id lets the library's mapper choose the matching generated implementation to
        // build.
        return (IncludeInitBgBinding)bind(component, view, R.layout.include_init_bg);
    }
}
