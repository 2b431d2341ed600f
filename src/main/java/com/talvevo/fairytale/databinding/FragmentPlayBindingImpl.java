/*
 * Maps the fragment_play view tree onto eighteen typed fields and keeps the title bar include in
 * step with it. The public constructor fills a slot array through mapBindings from the include
 * table and the id table, and the private constructor casts each slot into the superclass field in
 * slot order. Only the title bar is observed. The dirty mask, changed under the object's lock,
 * tracks it and a full-rebind bit, and a pass just clears the mask and runs the title bar's
 * pending bindings.
 */
package com.talvevo.fairytale.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.talvevo.fairytale.R;

/**
 * Binding for fragment_play; the title bar include sits in the root.
 */
public class FragmentPlayBindingImpl extends FragmentPlayBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Nineteen slots: 0 the root LinearLayout, which holds the title bar include bound into
        // slot 1, then 2 to 18 the views found by id, from iv_album to btn_share.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_album, 2);
        sViewsWithIds.put(R.id.tv_share, 3);
        sViewsWithIds.put(R.id.tv_content, 4);
        sViewsWithIds.put(R.id.seek_bar, 5);
        sViewsWithIds.put(R.id.now_time, 6);
        sViewsWithIds.put(R.id.all_time, 7);
        sViewsWithIds.put(R.id.ib_loop, 8);
        sViewsWithIds.put(R.id.ib_last, 9);
        sViewsWithIds.put(R.id.ib_play, 10);
        sViewsWithIds.put(R.id.ib_next, 11);
        sViewsWithIds.put(R.id.ib_play_list, 12);
        sViewsWithIds.put(R.id.btn_download, 13);
        sViewsWithIds.put(R.id.iv_download, 14);
        sViewsWithIds.put(R.id.tv_download, 15);
        sViewsWithIds.put(R.id.btn_clock, 16);
        sViewsWithIds.put(R.id.tv_clock, 17);
        sViewsWithIds.put(R.id.btn_share, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must match the IncludedLayouts size above, since mapBindings sizes the slot array
        // with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot n feeds the n-th view argument; for example, bindings[10] becomes ibPlay. Adding a
        // view means a new id entry, a larger slot count in both places and a new argument here.
        super(bindingComponent, root, 1
            , (IncludeTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.SeekBar) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so a later lookup from that view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit, one above the title bar's bit 0.
            mDirtyFlags = 0x2L;
        }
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Example: local field 0 with field id 0 sets 0x1 and returns true. Local field 1 fails
        // the bound and returns false.
        if (localFieldId < 1 && fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared before the include runs, so a change reported during its pass sets a bit
            // that is kept.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
}
