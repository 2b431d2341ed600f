/*
 * Declares the binding type of the feedback row layout with its one title TextView. The static
 * bind methods go through DataBindingUtil's registered mappers to get the concrete binding for
 * this layout.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for a feedback topic row.
 */
public abstract class AdapterFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView titleText;

    /**
     * Called by the concrete binding with the views it found. The local field count goes to
     * ViewDataBinding for tracking observable fields.
     */
    public AdapterFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }

    @NonNull
    public static AdapterFeedbackBinding bind(@NonNull View view) {
        // Uses the default DataBindingComponent, which may be null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AdapterFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Asks ViewDataBinding to bind the view by layout id through the registered mappers. The
        // cast holds only if they map adapter_feedback to a subclass of this class.
        return (AdapterFeedbackBinding)bind(component, view, R.layout.adapter_feedback);
    }
}
