/*
 * Concrete binding for fragment_wish with seventeen slots: the root ConstraintLayout at 0, the
 * included title bar at 1 and fifteen id-mapped views at 2 to 16. The title bar is the single
 * observed field, as local id 0 with dirty bit 0x1L, while 0x2L marks a full invalidation.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * title bar. No expressions are bound, so executing bindings never touches a view directly.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvevo.fairytale.R;

public class FragmentWishBindingImpl extends FragmentWishBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seventeen entries, one per slot; the title bar include sits inside the root (slot 0),
        // and its binding fills slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 16 follow this id list, but the constructor reads them in the parent's
        // parameter order instead, so a slot number changed here must also change in the matching
        // cast.
        sViewsWithIds.put(R.id.want_layout, 2);
        sViewsWithIds.put(R.id.want_txt, 3);
        sViewsWithIds.put(R.id.want_dictor, 4);
        sViewsWithIds.put(R.id.recommend_layout, 5);
        sViewsWithIds.put(R.id.recommend_txt, 6);
        sViewsWithIds.put(R.id.recommend_dictor, 7);
        sViewsWithIds.put(R.id.et_title, 8);
        // view_1 and view_2 get slots 9 and 11 and are cast in the constructor, yet the parent
        // keeps no field for them.
        sViewsWithIds.put(R.id.view_1, 9);
        sViewsWithIds.put(R.id.et_content, 10);
        sViewsWithIds.put(R.id.view_2, 11);
        sViewsWithIds.put(R.id.img_1, 12);
        sViewsWithIds.put(R.id.tv_name, 13);
        sViewsWithIds.put(R.id.tv_chongxin, 14);
        sViewsWithIds.put(R.id.btn_commit, 15);
        sViewsWithIds.put(R.id.iv, 16);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentWishBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots: the root, the title bar binding and the fifteen ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public FragmentWishBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included title bar.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[15]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (com.talvevo.fairytale.databinding.IncludeTitleBarBinding) bindings[1]
            , (android.widget.ImageView) bindings[16]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[9]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.view.View) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's mapping tag, and setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Flags start as all ones from the field initializer; this call narrows them to 0x2L and
        // also invalidates the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is the full-invalidation bit; the title bar bit 0x1L is set only by
                // onChangeIncludeTitleBar.
                mDirtyFlags = 0x2L;
        }
        includeTitleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if either its own flags or the title bar's state say so.
        if (includeTitleBar.hasPendingBindings()) {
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
        // The same owner is handed to the title bar so that both observe under one lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitleBar((com.talvevo.fairytale.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeTitleBar(com.talvevo.fairytale.databinding.IncludeTitleBarBinding IncludeTitleBar, int fieldId) {
        // field id 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // A whole-object change of the title bar sets bit 0x1L, and other field ids
                    // are reported as unhandled.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are reset before the title bar executes, so a change it raises in the meantime
            // stays pending.
            mDirtyFlags = 0;
        }
        // Executes the title bar's pending bindings as part of this pass.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
