/*
 * Gives typed access to the views of the fragment_mine layout: the pay and share rows, the avatar,
 * the scroll and refresh containers, the list, the text views and the background image, plus the
 * binding of the included title bar. FragmentMineBindingImpl supplies these objects from the
 * inflated view tree and passes them into the constructor. The static bind methods attach or
 * create this binding for a view that has already been inflated.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.talvevo.fairytale.R;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout btnPay;

  @NonNull
  public final RelativeLayout btnShare;

  /**
   * This is the nested binding of the included title bar layout, not a plain view, and its own
   * views are reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout roundContainer;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final NestedScrollView sv;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView viewBg;

  /**
   * Views arrive by position, in the order FragmentMineBindingImpl casts them. _localFieldCount is
   * the number of observable local fields the superclass tracks; the subclass passes 1, for the
   * title bar.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnPay, RelativeLayout btnShare, View divide, IncludeTitleBarBinding titleBar,
      CircleImageView ivAvatar, ImageView ivContent, LinearLayout llContent, ImageView payIcon,
      SmartRefreshLayout refreshLayout, FrameLayout roundContainer, RecyclerView rv,
      ImageView shareIcon, NestedScrollView sv, TextView tvContent, TextView tvCopyright,
      TextView tvTitle, ImageView viewBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPay = btnPay;
    this.btnShare = btnShare;
    this.titleBar = titleBar;
    // Registers the included binding as a child of this one. It must follow the assignment because
    // it is handed the field's value.
    setContainedBinding(this.titleBar);
    this.ivAvatar = ivAvatar;
    this.llContent = llContent;
    this.refreshLayout = refreshLayout;
    this.roundContainer = roundContainer;
    this.rv = rv;
    this.sv = sv;
    this.tvContent = tvContent;
    this.tvCopyright = tvCopyright;
    this.tvTitle = tvTitle;
    this.viewBg = viewBg;
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    // Uses the default DataBindingComponent that was registered through DataBindingUtil, which is
    // null if none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_mine layout id so that DataBindingUtil's mapper builds the binding class
    // registered for that layout before the cast.
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
