/*
 * Binds fragment_main to FragmentMainBinding. mapBindings collects the root LinearLayout at index
 * 0 and the SpaceNavigationView at index 1, and the private constructor casts the latter into
 * bottomBar. With no expressions, invalidateAll sets one dirty bit and schedules a rebind, and
 * executeBindings only clears that bit.
 */
package com.talvevo.fairytale.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

/**
 * Binding for fragment_main with no variables.
 */
public class FragmentMainBindingImpl extends FragmentMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // R.id.bottom_bar maps to index 1, the slot the private constructor casts to
        // SpaceNavigationView.
        sViewsWithIds.put(R.id.bottom_bar, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at 0 and the bottom bar at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, because the layout has no includes or observable variables.
        super(bindingComponent, root, 0
            , (com.luseen.spacenavigation.SpaceNavigationView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag mapBindings found the root by, before setRootTag records this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only dirty bit and means "rebind everything".
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending for as long as that bit remains set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and its value ignored, since none are declared.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones at first, then set to 0x1 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
