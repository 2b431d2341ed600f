/*
 * Holds typed references to the fragment_pay views: the title bar include, the product list and
 * the agreement text. The constructor stores them, and the bind methods attach to a tree that is
 * already inflated.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for the VIP purchase screen: product list and the payment agreement link.
 */
public abstract class FragmentPayBinding extends ViewDataBinding {

    @NonNull
    public final IncludeTitleBarBinding titleBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView frameProtocol;

    public FragmentPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , IncludeTitleBarBinding titleBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView frameProtocol
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        // Registers the include under this binding, so a rebind the include requests is passed up
        // to this binding.
        setContainedBinding(this.titleBar);
        this.recyclerView = recyclerView;
        this.frameProtocol = frameProtocol;
    }

    @NonNull
    public static FragmentPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from fragment_pay.
        return (FragmentPayBinding)bind(component, view, R.layout.fragment_pay);
    }
}
