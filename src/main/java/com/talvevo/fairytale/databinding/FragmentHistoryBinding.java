/*
 * Collects typed references to the views of fragment_history: a constraint layout, an image view,
 * a text view, a refresh layout, a swipe list and two included bindings, one for the title bar and
 * one for an initial background. The static bind methods attach a binding to an already inflated
 * view, and the constructor stores what a subclass passes in. Both included bindings are
 * registered as children, so invalidations from either reach this binding.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.talvevo.fairytale.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final IncludeInitBgBinding initBg;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  public FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ClassicsHeader classicsHeader,
      IncludeInitBgBinding initBg, IncludeTitleBarBinding titleBar, ImageView imageView,
      SmartRefreshLayout refreshLayout, SwipeRecyclerView recyclerView, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.initBg = initBg;
    // Each included binding is registered separately, and skipping either would stop that child's
    // invalidations from reaching this binding.
    setContainedBinding(this.initBg);
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.textView = textView;
  }

  public static FragmentHistoryBinding bind(@NonNull View view) {
    // Passes the default component set for the app, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHistoryBinding)bind(component, view, R.layout.fragment_history);
  }
}
