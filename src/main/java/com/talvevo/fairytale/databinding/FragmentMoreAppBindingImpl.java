/*
 * Builds the working binding for fragment_more_app. mapBindings fills an 8-slot array from the
 * inflated tree using the static include and id tables, and the constructor passes the slots by
 * position to FragmentMoreAppBinding. With no expressions of its own, its dirty flags record only
 * a title bar change (0x1) or a full invalidation (0x2). Each binding pass just forwards to the
 * included title bar.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.talvevo.fairytale.R;

public class FragmentMoreAppBindingImpl extends FragmentMoreAppBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the footer LinearLayout, contains the include_title_bar layout, whose binding lands
    // in slot 2. The array has 8 slots, numbered 0 through 7.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(1, 
        new String[] {"include_title_bar"},
        new int[] {2},
        new int[] {R.layout.include_title_bar});
    // For example, R.id.rv maps to slot 7, which becomes the rv argument and so the recyclerView
    // field.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.refresh, 3);
    sViewsWithIds.put(R.id.cl_empty, 4);
    sViewsWithIds.put(R.id.iv_empty, 5);
    sViewsWithIds.put(R.id.tv_empty, 6);
    sViewsWithIds.put(R.id.rv, 7);
  }
  /**
   * Starts as all ones, but the constructor's invalidateAll immediately sets it to 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;
  @NonNull
  public final android.widget.LinearLayout footerLayout;

  public FragmentMoreAppBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  public FragmentMoreAppBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 means the title bar is observed as local field 0. The casts follow the
    // superclass parameter order, so bindings[4] comes first, as clEmpty.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
      , (com.talvevo.fairytale.databinding.IncludeTitleBarBinding) bindings[2]
      , (android.widget.ImageView) bindings[5]
      , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[7]
      , (android.widget.TextView) bindings[6]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.footerLayout = (android.widget.LinearLayout) bindings[1];
    this.footerLayout.setTag(null);
    // Puts this binding on the root view so that later lookups for that view reuse it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, the full-invalidation bit, and discards any pending 0x1.
        mDirtyFlags = 0x2L;
    }
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Own flags are read under the lock; the title bar is consulted after the lock is released.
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((com.talvevo.fairytale.databinding.IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitleBar(com.talvevo.fairytale.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
    // Field id 0 stands for a change of the whole title bar binding, and only that id sets 0x1.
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
      // Cleared before the child executes, so a change raised during its pass leaves a new bit.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }
}
