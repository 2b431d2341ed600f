/*
 * Binds fragment_login to FragmentLoginBinding. mapBindings fills an eight-slot array: the root
 * LinearLayout at 0, the title bar include at 1, and the inputs, buttons and licence texts at 2 to
 * 7, which the private constructor casts in that order. The single observed field, id 0, uses
 * dirty bit 0x1, and bit 0x2 marks a full invalidation. Invalidation, pending checks, rebinds and
 * the lifecycle owner all pass on to titleBar, so the include is kept in step with this binding.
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
 * Binding for fragment_login; the title bar include sits in the root.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // 8 slots for indices 0 to 7. setIncludes(0, ...) puts include_title_bar under the root
        // (index 0) and stores its binding at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
            new String[] {"include_title_bar"},
            new int[] {1},
            new int[] {R.layout.include_title_bar});
        sViewsWithIds = new SparseIntArray();
        // Indices 2 to 7 are in the same order as the constructor's casts; for example, index 4 is
        // btnVerifyCode and index 5 is btnLogin.
        sViewsWithIds.put(R.id.name_input, 2);
        sViewsWithIds.put(R.id.password_input, 3);
        sViewsWithIds.put(R.id.btn_verify_code, 4);
        sViewsWithIds.put(R.id.btn_login, 5);
        sViewsWithIds.put(R.id.register_license_text, 6);
        sViewsWithIds.put(R.id.private_license_text, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 equals the highest index, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed field, which the localFieldId < 1 check in onFieldChange mirrors.
        super(bindingComponent, root, 1
            , (IncludeTitleBarBinding) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag after collection; setRootTag then stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is bit 1, set apart from bit 0, which onFieldChange uses for the single observed
            // field.
            mDirtyFlags = 0x2L;
        }
        // Also invalidates the title bar, so its bindings rerun on the next pass.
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
        // A pending rebind in the title bar counts as pending here, since executeBindings drives
        // it.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables: any id is accepted and nothing is stored.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on so the included title bar observes under the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only localFieldId 0 with fieldId 0 is handled: it ORs in 1L << 0 = 0x1 and returns true
        // to request a rebind. Any other pair returns false.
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
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings within this pass.
        executeBindingsOn(titleBar);
    }

    /**
     * Replaced by 0x2 through the constructor's invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
