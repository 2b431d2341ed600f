/*
 * Gives typed access to the fragment_recommend views: the title bar include, the refresh
 * container, its list and the empty-state layout. The constructor stores them, and the bind
 * methods attach to an already inflated tree.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for a "more books" list: refreshable list and empty state.
 */
public abstract class FragmentRecommendBinding extends ViewDataBinding {

    @NonNull
    public final IncludeTitleBarBinding titleBar;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refresh;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clEmpty;

    public FragmentRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeTitleBarBinding titleBar
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refresh
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.constraintlayout.widget.ConstraintLayout clEmpty
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Registers the include under this binding, so a rebind it requests is passed up here.
        setContainedBinding(this.titleBar);
        this.refresh = refresh;
        this.recyclerView = recyclerView;
        this.clEmpty = clEmpty;
    }

    @NonNull
    public static FragmentRecommendBinding bind(@NonNull View view) {
        // Uses the default component, which is null unless one was set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentRecommendBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_recommend.
        return (FragmentRecommendBinding)bind(component, view, R.layout.fragment_recommend);
    }
}
