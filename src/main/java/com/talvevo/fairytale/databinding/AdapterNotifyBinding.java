/*
 * Declares the handles of a notification row (title, date and content TextViews) and static bind
 * methods that wrap an inflated adapter_notify root in this binding. The subclass finds the views
 * and passes them to the constructor.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for a notification row.
 */
public abstract class AdapterNotifyBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView dateText;

    @NonNull
    public final android.widget.TextView contentText;

    public AdapterNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView dateText
        , android.widget.TextView contentText
        ) {
        // _localFieldCount is the number of observed fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.dateText = dateText;
        this.contentText = contentText;
    }

    @NonNull
    public static AdapterNotifyBinding bind(@NonNull View view) {
        // Delegates with the default DataBindingComponent held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterNotifyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated adapter_notify layout; the result is cast to
        // this type.
        return (AdapterNotifyBinding)bind(component, view, R.layout.adapter_notify);
    }
}
