/*
 * Gives typed access to the fragment_order layout: the empty-state group with its image and text,
 * the refresh container and the list, plus the included init background and title bar bindings. It
 * has the same shape as FragmentNotifyBinding. The bind methods attach or create this binding for
 * an inflated view of that layout.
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

public abstract class FragmentOrderBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmpty;

  /**
   * This is the nested binding of the included init background layout, not a plain view.
   */
  @NonNull
  public final IncludeInitBgBinding initBgLayout;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ImageView ivEmpty;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Receives the mapped views in a fixed positional order, and refresh is stored as refreshLayout.
   * Each include is registered as a child right after its field is set, because registration reads
   * the field.
   */
  public FragmentOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmpty, ClassicsHeader header, IncludeInitBgBinding initBgLayout,
      IncludeTitleBarBinding titleBar, ImageView ivEmpty, SmartRefreshLayout refresh,
      RecyclerView rv, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmpty = clEmpty;
    this.initBgLayout = initBgLayout;
    setContainedBinding(this.initBgLayout);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.ivEmpty = ivEmpty;
    this.refreshLayout = refresh;
    this.rv = rv;
    this.tvEmpty = tvEmpty;
  }

  public static FragmentOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_order layout id so that the mapper builds the binding class registered
    // for that layout.
    return (FragmentOrderBinding)bind(component, view, R.layout.fragment_order);
  }
}
