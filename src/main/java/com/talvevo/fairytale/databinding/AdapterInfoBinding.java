/*
 * Declares the view handles of the adapter_info row (a key label, a value text, an avatar image
 * and a switch) and the static bind methods that attach a binding to an already inflated row. A
 * subclass locates the views and passes them to the constructor.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for a user info row: label, then a text value, an avatar or a switch.
 */
public abstract class AdapterInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView keyText;

    @NonNull
    public final android.widget.TextView valueText;

    @NonNull
    public final android.widget.ImageView avatarImage;

    @NonNull
    public final android.widget.CompoundButton switchButton;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observed fields; the subclass in
     * this package passes 0.
     */
    public AdapterInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView keyText
        , android.widget.TextView valueText
        , android.widget.ImageView avatarImage
        , android.widget.CompoundButton switchButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyText = keyText;
        this.valueText = valueText;
        this.avatarImage = avatarImage;
        this.switchButton = switchButton;
    }

    @NonNull
    public static AdapterInfoBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent set through DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by R.layout.adapter_info. The view must be the root of an
        // inflated adapter_info layout, and the result is cast to this type.
        return (AdapterInfoBinding)bind(component, view, R.layout.adapter_info);
    }
}
