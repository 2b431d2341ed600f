/*
 * Wraps the about screen: a LinearLayout root, an included title bar, and two id-tagged views. The
 * one observed field is the included binding at local field id 0. A change to that binding sets
 * bit 0x1, while invalidateAll sets bit 0x2. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings all forward to the included binding, so both layouts rebind together.
 */
package com.talvevo.fairytale.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

public class FragmentAboutBindingImpl extends FragmentAboutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: root, included layout, avatar and version. The include is declared on the
        // root (index 0): the view tagged include_title_bar goes to index 1 and is bound with the
        // include_title_bar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // The include takes index 1, so the ids start at index 2.
        sViewsWithIds.put(R.id.iv_avatar, 2);
        sViewsWithIds.put(R.id.tv_version, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentAboutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds the nested title-bar binding for index 1 while it walks the view
        // tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FragmentAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, and it is the included title-bar binding.
        super(bindingComponent, root, 1
            , (com.talvevo.fairytale.databinding.IncludeTitleBarBinding) bindings[1]
            , (com.allen.library.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets this binding's bit 0x2 and also invalidates the included binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is kept apart from 0x1, which onChangeIncludeTitleBar sets.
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
        // The included binding is checked outside the lock, so pending work in the child alone
        // still counts as pending here.
        if (includeTitleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are held, so true is returned for any id.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes with the same lifecycle.
        includeTitleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the included title-bar binding. Any other id is ignored.
                return onChangeIncludeTitleBar((com.talvevo.fairytale.databinding.IncludeTitleBarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeIncludeTitleBar(IncludeTitleBarBinding IncludeTitleBar, int fieldId) {
        // Only field id 0 marks this binding dirty. Other field ids return false and leave the
        // flags alone.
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
            mDirtyFlags = 0;
        }
        // Clears this binding's flags, then runs the included binding's pending bindings so the
        // title bar is refreshed in the same pass.
        executeBindingsOn(includeTitleBar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
