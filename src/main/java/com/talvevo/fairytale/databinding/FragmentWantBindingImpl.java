/*
 * Concrete binding for fragment_want with seven slots: the root FrameLayout at 0, an inner
 * LinearLayout at 1, the included title bar at 2 and the included init background at 3. Slots 4 to
 * 6 hold the refresh layout, its header and the list. The title bar is observed as local field 0
 * with dirty bit 0x1L and the init background as local field 1 with bit 0x2L, while 0x4L marks a
 * full invalidation. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * act on both included bindings, title bar first.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvevo.fairytale.R;

public class FragmentWantBindingImpl extends FragmentWantBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven entries, one per slot. The first argument of setIncludes is the slot of the parent
        // view: include_init_bg sits directly in the root (slot 0) and fills slot 3, while
        // include_title_bar sits in the inner LinearLayout (slot 1) and fills slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_init_bg"},
            new int[] {3},
            new int[] {R.layout.include_init_bg});
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The refresh container's id is refresh, although the parent's field is named
        // refreshLayout.
        sViewsWithIds.put(R.id.refresh, 4);
        sViewsWithIds.put(R.id.header, 5);
        sViewsWithIds.put(R.id.rv, 6);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.widget.LinearLayout bodyLayout;

    public FragmentWantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots; slot 1 has no entry in the id table yet is read as bodyLayout, so
        // mapBindings locates it without an id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentWantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, one for each included binding; the header in slot 5 is cast here, but
        // the parent does not keep it.
        super(bindingComponent, root, 2
            , (com.scwang.smartrefresh.layout.header.ClassicsHeader) bindings[5]
            , (com.talvevo.fairytale.databinding.IncludeInitBgBinding) bindings[3]
            , (com.talvevo.fairytale.databinding.IncludeTitleBarBinding) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The inner layout's mapping tag is cleared in the same way as the root's.
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is the full-invalidation bit, so after the constructor's call the flags
                // read 0x4L until executeBindings runs.
                mDirtyFlags = 0x4L;
        }
        includeTitleBar.invalidateAll();
        includeInitBg.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags are checked first under the lock, then each included binding,
        // and any of the three being dirty makes the whole binding pending.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        if (includeInitBg.hasPendingBindings()) {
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
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
        includeInitBg.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((com.talvevo.fairytale.databinding.IncludeTitleBarBinding) object, fieldId);
            case 1 :
                // Local field 1 is the init background, and an id outside 0 and 1 falls through to
                // false.
                return onChangeIncludeInitBg((com.talvevo.fairytale.databinding.IncludeInitBgBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeTitleBar(com.talvevo.fairytale.databinding.IncludeTitleBarBinding IncludeTitleBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIncludeInitBg(com.talvevo.fairytale.databinding.IncludeInitBgBinding IncludeInitBg, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change of the init background sets bit 0x2L, leaving 0x1L for
                    // the title bar.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the included bindings run, so a change raised during their
            // execution leaves a fresh bit set.
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitleBar);
        // Runs after the title bar, matching the order used in invalidateAll.
        executeBindingsOn(includeInitBg);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): includeInitBg
        flag 2 (0x4L): null
    flag mapping end*/
}
