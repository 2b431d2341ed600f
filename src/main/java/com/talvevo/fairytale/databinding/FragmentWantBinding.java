/*
 * Gives typed access to fragment_want, which holds two included layouts, a pull-to-refresh
 * container and a list. Static bind methods route an already inflated view to this binding.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.talvevo.fairytale.R;

public abstract class FragmentWantBinding extends ViewDataBinding {
  @NonNull
  public final IncludeInitBgBinding includeInitBg;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * The header argument is accepted but not stored, and recyclerView is stored in the field rv.
   */
  public FragmentWantBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ClassicsHeader header, IncludeInitBgBinding includeInitBg,
      IncludeTitleBarBinding includeTitleBar, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeInitBg = includeInitBg;
    // Each included binding is registered as contained right after it is assigned, which makes
    // this binding the one that receives their rebind requests.
    setContainedBinding(this.includeInitBg);
    this.includeTitleBar = includeTitleBar;
    setContainedBinding(this.includeTitleBar);
    this.refreshLayout = refreshLayout;
    this.rv = recyclerView;
  }

  public static FragmentWantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWantBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_want.
    return (FragmentWantBinding)bind(component, view, R.layout.fragment_want);
  }
}
