/*
 * Exposes the views of the fragment_story layout as typed, non-null fields of a data binding that
 * has no variables. A concrete subclass locates the views and passes them to the constructor, and
 * the static bind methods turn an already inflated view into this type through the data binding
 * library's default component.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.talvevo.fairytale.R;
import com.stx.xhb.xbanner.XBanner;

/**
 * Binding for fragment_story. Only thirteen of the views passed to the constructor are kept as
 * fields; the header, search, skeleton, wish icon and title bar views are accepted but dropped.
 */
public abstract class FragmentStoryBinding extends ViewDataBinding {
  @NonNull
  public final XBanner banner;

  @NonNull
  public final FrameLayout bgLoad;

  @NonNull
  public final ImageButton btnCloseVip;

  @NonNull
  public final ImageButton btnToVip;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clToVip;

  @NonNull
  public final FrameLayout flWish;

  /**
   * Filled from the view with id refresh_layout, which the concrete binding maps to slot 9.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rv;

  /**
   * Filled from the view whose id is sv, so the field name does not match the layout id.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvWish;

  @NonNull
  public final View viewBg;

  /**
   * Arguments must arrive in the order the subclass casts its bindings array, because swapping two
   * of the same type, such as the two ImageButtons, would compile and bind the wrong view.
   * _localFieldCount sizes the base class's observer storage, and the concrete subclass passes
   * zero because nothing in this layout is observed.
   */
  public FragmentStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      XBanner banner, FrameLayout bgLoad, ImageButton btnCloseVip, ImageButton btnToVip,
      ConstraintLayout clSearch, ConstraintLayout clToVip, FrameLayout flWish,
      ClassicsHeader header, ImageView ivSearch, ImageView ivSkeleton, ImageView ivWish,
      SmartRefreshLayout refreshLayout, RecyclerView rv, NestedScrollView scrollView,
      ConstraintLayout titleBar, TextView tvSearch, TextView tvTip, TextView tvWish, View viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.bgLoad = bgLoad;
    this.btnCloseVip = btnCloseVip;
    this.btnToVip = btnToVip;
    this.clSearch = clSearch;
    this.clToVip = clToVip;
    this.flWish = flWish;
    this.refreshLayout = refreshLayout;
    this.rv = rv;
    this.scrollView = scrollView;
    this.tvTip = tvTip;
    this.tvWish = tvWish;
    this.viewBg = viewBg;
  }

  /**
   * Binds a view already inflated from fragment_story, using the default component set through
   * DataBindingUtil, and then defers to the overload below.
   */
  public static FragmentStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id routing to this layout's binding, so the view must have
    // been inflated from fragment_story.
    return (FragmentStoryBinding)bind(component, view, R.layout.fragment_story);
  }
}
