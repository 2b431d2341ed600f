/*
 * Declares the handles of the favourites screen and static bind methods that wrap an inflated
 * fragment_mark root. It holds two included layouts, the title bar and the loading overlay, each
 * as its own binding and each linked to this one in the constructor. It also holds the refresh
 * layout, the swipe list, the root ConstraintLayout, and the empty-state icon and text.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for the favourites list: swipe list in a refresh layout, empty state, loading overlay.
 */
public abstract class FragmentMarkBinding extends ViewDataBinding {

    @NonNull
    public final IncludeTitleBarBinding titleBar;

    @NonNull
    public final IncludeInitBgBinding initBg;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    @NonNull
    public final com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    @NonNull
    public final android.widget.ImageView emptyIcon;

    @NonNull
    public final android.widget.TextView emptyText;

    public FragmentMarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeTitleBarBinding titleBar
        , IncludeInitBgBinding initBg
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , com.yanzhenjie.recyclerview.SwipeRecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout rootLayout
        , android.widget.ImageView emptyIcon
        , android.widget.TextView emptyText
        ) {
        // _localFieldCount is handed to ViewDataBinding as the number of observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Links the title bar include to this binding, so a rebind the include requests goes
        // through this binding.
        setContainedBinding(this.titleBar);
        this.initBg = initBg;
        // Links the loading-overlay include the same way, after the title bar.
        setContainedBinding(this.initBg);
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        this.rootLayout = rootLayout;
        this.emptyIcon = emptyIcon;
        this.emptyText = emptyText;
    }

    @NonNull
    public static FragmentMarkBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMarkBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_mark layout; the result is cast to
        // this type.
        return (FragmentMarkBinding)bind(component, view, R.layout.fragment_mark);
    }
}
