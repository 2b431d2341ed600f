/*
 * Binds the fragment_download layout, which declares no variables, so its only runtime work is
 * keeping the included title bar in step. The constructor maps the view tree into an eight-slot
 * array and hands the typed slots to the parent, and mDirtyFlags then records pending work.
 * invalidateAll and onChangeTitleBar set bits in it, hasPendingBindings reads them together with
 * the child's state, and executeBindings clears them before running the child's bindings.
 */
package com.talvevo.fairytale.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvevo.fairytale.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class FragmentDownloadBindingImpl extends FragmentDownloadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the linear container, includes include_title_bar, and that binding is placed in
        // slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"include_title_bar"},
            new int[] {2},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id fill slots 3 to 7, the same indices that the array constructor
        // casts.
        sViewsWithIds.put(R.id.refresh, 3);
        sViewsWithIds.put(R.id.cl_empty, 4);
        sViewsWithIds.put(R.id.iv_empty, 5);
        sViewsWithIds.put(R.id.tv_empty, 6);
        sViewsWithIds.put(R.id.rv, 7);
    }
    // views
    @NonNull
    public final FrameLayout rootFrame;
    @NonNull
    public final LinearLayout linearContainer;
    /**
     * All bits start set, and the constructor's invalidateAll then replaces them with 0x2, the
     * full-invalidation bit. 0x1 marks a title-bar change.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public FragmentDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of locally observed fields, and field 0 is the title bar, as
        // onFieldChange dispatches it.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (IncludeTitleBarBinding) bindings[2]
            , (ImageView) bindings[5]
            , (SmartRefreshLayout) bindings[3]
            , (SwipeRecyclerView) bindings[7]
            , (TextView) bindings[6]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.linearContainer = (LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because its bindings run on their own through
        // executeBindingsOn.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any id other than 0 returns false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(IncludeTitleBarBinding TitleBar, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child runs, so a change that arrives during
            // execution sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
