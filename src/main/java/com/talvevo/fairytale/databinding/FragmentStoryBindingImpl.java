/*
 * Concrete binding for fragment_story. A static table maps nineteen view ids to slots 1 through
 * 19, mapBindings fills a 20-slot array with the root in slot 0, and the second constructor casts
 * each slot into the parent's fields. The layout has no variables and no observed fields, so the
 * dirty-flag methods track only the invalidate-all bit: invalidateAll raises it,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvevo.fairytale.R;

public class FragmentStoryBindingImpl extends FragmentStoryBinding {

    /**
     * The layout has no include tags, so the include table stays null.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot, and these numbers are the indexes the second constructor
        // reads, so changing one here means changing the matching cast.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_bg, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.cl_search, 3);
        sViewsWithIds.put(R.id.iv_search, 4);
        sViewsWithIds.put(R.id.tv_search, 5);
        sViewsWithIds.put(R.id.tv_wish, 6);
        sViewsWithIds.put(R.id.fl_wish, 7);
        sViewsWithIds.put(R.id.iv_wish, 8);
        sViewsWithIds.put(R.id.refresh_layout, 9);
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.sv, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.cl_to_vip, 13);
        sViewsWithIds.put(R.id.btn_to_vip, 14);
        sViewsWithIds.put(R.id.btn_close_vip, 15);
        sViewsWithIds.put(R.id.rv, 16);
        sViewsWithIds.put(R.id.bg_load, 17);
        sViewsWithIds.put(R.id.iv_skeleton, 18);
        sViewsWithIds.put(R.id.tv_tip, 19);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;

    public FragmentStoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: the root at 0 plus the nineteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    public FragmentStoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since this layout has nothing to observe.
        super(bindingComponent, root, 0
            , (com.stx.xhb.xbanner.XBanner) bindings[12]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[1]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that located the root during mapping, and setRootTag then records this
        // binding on the root view so it can be looked up from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones and narrows it to 0x1L,
        // so the binding counts as pending until the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id without storing anything, since the layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flag, because there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
