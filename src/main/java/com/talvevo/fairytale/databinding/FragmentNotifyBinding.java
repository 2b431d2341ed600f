/*
 * Gives typed access to the fragment_notify layout: an empty-state group with its image and text,
 * the refresh container and the list, plus two included bindings, one for the init background and
 * one for the title bar. FragmentNotifyBindingImpl provides these from the inflated tree. The bind
 * methods attach or create this binding for an inflated view.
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

public abstract class FragmentNotifyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmpty;

  /**
   * This is the nested binding of the included init background layout, and its views are reached
   * through it.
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
   * The refresh argument is stored as refreshLayout. Each included binding is registered as a
   * child right after its field is set, the init background first.
   */
  public FragmentNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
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

  public static FragmentNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the fragment_notify layout id so that the mapper builds the matching binding class.
    return (FragmentNotifyBinding)bind(component, view, R.layout.fragment_notify);
  }
}
