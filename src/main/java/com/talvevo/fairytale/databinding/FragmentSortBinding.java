/*
 * Declares the sort fragment binding, holding a pull-to-refresh layout, a list and two included
 * bindings (init-bg and title bar). Static bind helpers wrap an inflated fragment_sort view.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.talvevo.fairytale.R;

public abstract class FragmentSortBinding extends ViewDataBinding {
  @NonNull
  public final IncludeInitBgBinding initBg;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSortBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLayout, ClassicsHeader header, IncludeInitBgBinding initBg,
      IncludeTitleBarBinding titleBar, ImageView emptyImage, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.initBg = initBg;
    // Each include is registered as a child right after its field is set, so its rebinds route
    // through this binding.
    setContainedBinding(this.initBg);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSortBinding bind(@NonNull View view) {
    // Uses the default component, which may be null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSortBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view's tag and build the right subclass, which the
    // cast relies on.
    return (FragmentSortBinding)bind(component, view, R.layout.fragment_sort);
  }
}
