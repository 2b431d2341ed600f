/*
 * Abstract parent for the check screen. Its constructor takes the FrameLayout root, an ImageView
 * and a TextView, and stores only the root layout as a public field. The static bind methods
 * attach to a view inflated from fragment_check.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

public abstract class FragmentCheckBinding extends ViewDataBinding {

    // views
    @NonNull
    public final FrameLayout rootLayout;

    public FragmentCheckBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout rootLayout
        , android.widget.ImageView ivSkeleton
        , android.widget.TextView tvTip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Assigned here rather than in the subclass, so the subclass can use rootLayout as soon as
        // super returns.
        this.rootLayout = rootLayout;
    }

    public static FragmentCheckBinding bind(@NonNull View view) {
        // Uses the app-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method is deprecated.
     */
    @Deprecated
    public static FragmentCheckBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // The cast assumes the view came from the fragment_check layout.
        return (FragmentCheckBinding)bind(bindingComponent, view, R.layout.fragment_check);
    }
}
