/*
 * Builds the working binding for fragment_mine. Static tables assign each view a slot in a
 * 19-element array, mapBindings fills that array from the inflated tree, and the constructor hands
 * the slots to FragmentMineBinding. The layout has no binding expressions of its own, so
 * mDirtyFlags only records a title bar change or a full invalidation. executeBindings just clears
 * the flags and forwards the pass to the title bar. Every read or write of the flags locks on this
 * binding.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.talvevo.fairytale.R;

public class FragmentMineBindingImpl extends FragmentMineBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Slot 1, the footer LinearLayout, holds one include: include_title_bar, whose binding goes
    // into slot 2. The array has 19 slots, numbered 0 through 18.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(1, 
        new String[] {"include_title_bar"},
        new int[] {2},
        new int[] {R.layout.include_title_bar});
    // Maps the ids of views that have no expressions to slots 3 to 18. For example, R.id.rv maps
    // to 17, so the RecyclerView lands in bindings[17] and is passed on as rv.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.view_bg, 3);
    sViewsWithIds.put(R.id.refreshLayout, 4);
    sViewsWithIds.put(R.id.sv, 5);
    sViewsWithIds.put(R.id.iv_avatar, 6);
    sViewsWithIds.put(R.id.tv_title, 7);
    sViewsWithIds.put(R.id.ll_content, 8);
    sViewsWithIds.put(R.id.iv_content, 9);
    sViewsWithIds.put(R.id.tv_content, 10);
    sViewsWithIds.put(R.id.round_container, 11);
    sViewsWithIds.put(R.id.btn_pay, 12);
    sViewsWithIds.put(R.id.pay_icon, 13);
    sViewsWithIds.put(R.id.divide, 14);
    sViewsWithIds.put(R.id.btn_share, 15);
    sViewsWithIds.put(R.id.share_icon, 16);
    sViewsWithIds.put(R.id.rv, 17);
    sViewsWithIds.put(R.id.tv_copyright, 18);
  }
  /**
   * Bit 0x1 marks a title bar change and bit 0x2 marks a full invalidation. The constructor's
   * invalidateAll replaces this all-ones starting value with 0x2.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;
  @NonNull
  public final android.widget.LinearLayout footerLayout;

  public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }
  public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: only the title bar is observed, as local field 0. The casts
    // are positional, so their order must match the superclass constructor's parameters, not the
    // slot numbers.
    super(bindingComponent, root, 1
      , (android.widget.RelativeLayout) bindings[12]
      , (android.widget.RelativeLayout) bindings[15]
      , (android.view.View) bindings[14]
      , (com.talvevo.fairytale.databinding.IncludeTitleBarBinding) bindings[2]
      , (com.allen.library.CircleImageView) bindings[6]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.LinearLayout) bindings[8]
      , (android.widget.ImageView) bindings[13]
      , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[11]
      , (androidx.recyclerview.widget.RecyclerView) bindings[17]
      , (android.widget.ImageView) bindings[16]
      , (androidx.core.widget.NestedScrollView) bindings[5]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[7]
      , (android.widget.ImageView) bindings[3]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the binding marker tag that the layout placed on this view once the view has been
    // mapped.
    this.rootLayout.setTag(null);
    this.footerLayout = (android.widget.LinearLayout) bindings[1];
    this.footerLayout.setTag(null);
    // Stores this binding on the root view so that a later DataBindingUtil lookup for the view
    // returns it instead of building a new one.
    setRootTag(root);
    // Runs last, because it touches the titleBar field, which must already be assigned; it
    // schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs, so a pending title bar bit 0x1 is replaced by the
        // full-invalidation bit 0x2.
        mDirtyFlags = 0x2L;
    }
    // The child is invalidated too, because its views are not covered by this binding's flags.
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
    // The child is checked after the lock is released. The result is true if either this binding
    // or the title bar has work pending.
    if (titleBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The layout declares no variables. Any id is reported as set, and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        // Local field 0 is the title bar registered through setContainedBinding. Any other id
        // reports no change.
        case 0 :
            return onChangeTitleBar((com.talvevo.fairytale.databinding.IncludeTitleBarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeTitleBar(com.talvevo.fairytale.databinding.IncludeTitleBarBinding TitleBar, int fieldId) {
    // Only field id 0, which data binding uses for a change of the whole object, sets bit 0x1.
    // Other property ids on the title bar return false.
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
      // The flags are cleared before the child runs, so a change raised during the child's pass
      // sets a fresh bit instead of being wiped.
      mDirtyFlags = 0;
    }
    executeBindingsOn(titleBar);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the same owner down so that lifecycle-aware bindings in the title bar follow the same
    // lifecycle.
    this.titleBar.setLifecycleOwner(lifecycleOwner);
  }
}
