/*
 * Declares the main screen's bottom navigation bar handle and static bind methods that wrap an
 * inflated fragment_main root. The subclass supplies the bar in the constructor.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for the main screen: the child fragment host and the bottom navigation bar.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {

    @NonNull
    public final com.luseen.spacenavigation.SpaceNavigationView bottomBar;

    public FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.luseen.spacenavigation.SpaceNavigationView bottomBar
        ) {
        // _localFieldCount is passed to ViewDataBinding as the observed-field count; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
    }

    @NonNull
    public static FragmentMainBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_main layout, and the result is cast to
        // this type.
        return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
    }
}
