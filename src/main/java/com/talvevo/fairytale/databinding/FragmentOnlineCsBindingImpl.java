/*
 * Builds the working binding for the album title bar and WebView layout. mapBindings fills a
 * 3-slot array: slot 0 holds the root, slot 1 the included include_album_title_bar binding and
 * slot 2 the WebView. The binding has no expressions of its own, so its flags mark either an album
 * title bar change (0x1) or a full invalidation (0x2), and each pass is forwarded to that child.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.talvevo.fairytale.R;

public class FragmentOnlineCsBindingImpl extends FragmentOnlineCsBinding {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;

  static {
    // The include sits directly under the root view in slot 0, and its binding takes slot 1.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0, 
        new String[] {"include_album_title_bar"},
        new int[] {1},
        new int[] {R.layout.include_album_title_bar});
    sViewsWithIds = new android.util.SparseIntArray();
    // R.id.wv maps to slot 2, whose view becomes the wv argument.
    sViewsWithIds.put(R.id.wv, 2);
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
  // views
  @NonNull
  public final android.widget.FrameLayout rootLayout;

  public FragmentOnlineCsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public FragmentOnlineCsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 means the album title bar is observed as local field 0.
    super(bindingComponent, root, 1
      , (com.talvevo.fairytale.databinding.IncludeAlbumTitleBarBinding) bindings[1]
      , (android.webkit.WebView) bindings[2]
      );
    this.rootLayout = (android.widget.FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Attaches this binding to the root so that later lookups reuse it. invalidateAll then
    // schedules the first pass.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns the full-invalidation bit 0x2 and drops any pending 0x1.
        mDirtyFlags = 0x2L;
    }
    albumTitleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (albumTitleBar.hasPendingBindings()) {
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
            return onChangeAlbumTitleBar((com.talvevo.fairytale.databinding.IncludeAlbumTitleBarBinding) object, fieldId);
    }
    return false;
  }
  public final boolean onChangeAlbumTitleBar(com.talvevo.fairytale.databinding.IncludeAlbumTitleBarBinding AlbumTitleBar, int fieldId) {
    // Only a whole-object change, field id 0, sets bit 0x1.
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
      // Cleared before the child runs, so a change raised during its pass sets a new bit.
      mDirtyFlags = 0;
    }
    executeBindingsOn(albumTitleBar);
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.albumTitleBar.setLifecycleOwner(lifecycleOwner);
  }
}
