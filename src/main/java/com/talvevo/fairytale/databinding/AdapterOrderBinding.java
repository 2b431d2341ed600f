/*
 * Declares the handles of an order row (the order id value, the cost value and a result text) and
 * static bind methods that wrap an inflated adapter_order root. The subclass supplies the views in
 * constructor order.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for an order row.
 */
public abstract class AdapterOrderBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView orderIdValue;

    @NonNull
    public final android.widget.TextView costValue;

    @NonNull
    public final android.widget.TextView resultText;

    public AdapterOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView orderIdValue
        , android.widget.TextView costValue
        , android.widget.TextView resultText
        ) {
        // _localFieldCount is handed to ViewDataBinding as the observed-field count; the subclass
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.orderIdValue = orderIdValue;
        this.costValue = costValue;
        this.resultText = resultText;
    }

    @NonNull
    public static AdapterOrderBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent from DataBindingUtil, which may be null.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterOrderBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated adapter_order layout, and the result is cast to
        // this type.
        return (AdapterOrderBinding)bind(component, view, R.layout.adapter_order);
    }
}
