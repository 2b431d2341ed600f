/*
 * Builds the working binding for fragment_notify, which holds two includes. A static table places
 * include_init_bg in slot 3 under the root and include_title_bar in slot 2 under the footer.
 * mapBindings fills a 10-slot array, and the constructor passes the slots to
 * FragmentNotifyBinding. The dirty bits are 0x1 for the title bar, 0x2 for the init background and
 * 0x4 for a full invalidation. Invalidation, pending checks, execution and lifecycle changes are
 * each forwarded to both children.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.talvevo.fairytale.R;

public class FragmentNotifyBindingImpl extends FragmentNotifyBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root FrameLayout and slot 1 is the footer LinearLayout. Each include names the
    // slot of the view that contains it.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(0, 
        new String[] {"include_init_bg"},
        new int[] {3},
        new int[] {R.layout.include_init_bg});
    sIncludes.setIncludes(1, 
        new String[] {"include_title_bar"},
        new int[] {2},
        new int[] {R.layout.include_title_bar});
    // Maps ids to slots 4 through 9. For example, R.id.header maps to 5, whose view becomes the
    // header argument.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.refresh, 4);
    sViewsWithIds.put(R.id.header, 5);
    sViewsWithIds.put(R.id.cl_empty, 6);
    sViewsWithIds.put(R.id.iv_empty, 7);
    sViewsWithIds.put(R.id.tv_empty, 8);
    sViewsWithIds.put(R.id.rv, 9);
  }
  /**
   * The constructor's invalidateAll replaces this all-ones starting value with 0x4.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;
  @NonNull
  public final android.widget.LinearLayout footerLayout;

  public FragmentNotifyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public FragmentNotifyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 2: the title bar is local field 0 and the init background is local field
    // 1, and this fixes the bit each one sets in mDirtyFlags.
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
    this.footerLayout = (android.widget.LinearLayout) bindings[1];
    this.footerLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the first bit above the two child bits, so a full invalidation can be told apart
        // from a child change.
        mDirtyFlags = 0x4L;
    }
    titleBar.invalidateAll();
    // Both children are invalidated, because their views lie outside this binding's flags.
    initBgLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The children are consulted outside the lock, the title bar first. Either one being pending
    // makes this binding pending.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    if (initBgLayout.hasPendingBindings()) {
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
    // The ids follow the order in which the local fields were counted: 0 for the title bar and 1
    // for the init background. Any other id returns false.
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((com.talvevo.fairytale.databinding.IncludeTitleBarBinding) object, fieldId);
        case 1 :
            return onChangeInitBgLayout((com.talvevo.fairytale.databinding.IncludeInitBgBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitleBar(com.talvevo.fairytale.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  public final boolean onChangeInitBgLayout(com.talvevo.fairytale.databinding.IncludeInitBgBinding InitBgLayout, int fieldId) {
    // A whole-object change (field id 0) on the init background sets bit 0x2. If a full
    // invalidation is also pending, the flags become 0x6.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Cleared before the children run. The title bar executes before the init background.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
    executeBindingsOn(initBgLayout);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.titleBar.setLifecycleOwner(lifecycleOwner);
    // Both children receive the owner, so their lifecycle-aware bindings follow it.
    this.initBgLayout.setLifecycleOwner(lifecycleOwner);
  }
}
