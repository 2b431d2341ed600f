/*
 * Binds the sort layout: the view walk fills 10 slots covering the root FrameLayout, an inner
 * LinearLayout, two includes and six id-tagged views. Both includes are observed, titleBar as
 * local field 0 and initBg as field 1, each with its own dirty bit, while bit 2 marks a full
 * rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle
 * this binding first and then each include, title bar before init-bg.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentSortBindingImpl extends FragmentSortBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 for the root, 1 for contentLayout, 2 for the title bar, 3 for init-bg, and
        // 4 to 9 for the ids below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        // The init-bg include sits in the root (slot 0) and is stored at slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"include_init_bg"},
            new int[] {3},
            new int[] {com.talvevo.fairytale.R.layout.include_init_bg});
        // The title bar sits in contentLayout (slot 1), not the root, and is stored at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {com.talvevo.fairytale.R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.talvevo.fairytale.R.id.refresh, 4);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.header, 5);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.cl_empty, 6);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.iv_empty, 7);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.tv_empty, 8);
        sViewsWithIds.put(com.talvevo.fairytale.R.id.rv, 9);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout contentLayout;

    public FragmentSortBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public FragmentSortBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two observed fields; the arguments follow the parent's parameter order, so
        // slot 6 comes before slot 5.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[5]
            , (com.talvevo.fairytale.databinding.IncludeInitBgBinding) bindings[3]
            , (com.talvevo.fairytale.databinding.IncludeTitleBarBinding) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is the inner LinearLayout that holds the title bar; its tag is cleared just like
        // the root's.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the catch-all bit 0x4 and queues the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        initBg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending state in either include keeps this binding pending.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (initBg.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
        initBg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the include fields, 0 for titleBar and 1 for initBg; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.talvevo.fairytale.databinding.IncludeTitleBarBinding) object, fieldId);
            case 1 :
                return onChangeInitBg((com.talvevo.fairytale.databinding.IncludeInitBgBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(com.talvevo.fairytale.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
        // field id 0 stands for a change of every property
        if (fieldId == 0) {
            synchronized(this) {
                    // Worked example: from 0x4 after invalidateAll, a title-bar change gives 0x5,
                    // and a later init-bg change gives 0x7.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeInitBg(com.talvevo.fairytale.databinding.IncludeInitBgBinding InitBg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 1 belongs to initBg; returning true asks the library to rebind.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // One reset clears both include bits and the catch-all bit before the children run.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
        // Runs after the title bar, in the same order used by invalidateAll and
        // hasPendingBindings.
        executeBindingsOn(initBg);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): initBg
        flag 2 (0x4L): null
    flag mapping end*/
}
