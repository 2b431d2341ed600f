/*
 * Keeps typed references to the empty-state container, the included title-bar binding and the
 * swipe list of the fragment_download layout. It attaches such a binding to an already inflated
 * view through the static bind methods, and a subclass maps the views and passes them in.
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
import com.talvevo.fairytale.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public abstract class FragmentDownloadBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final SwipeRecyclerView recyclerView;

  public FragmentDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmpty, IncludeTitleBarBinding titleBar, ImageView ivEmpty,
      SmartRefreshLayout refresh, SwipeRecyclerView recyclerView, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEmpty = clEmpty;
    this.titleBar = titleBar;
    // Links the title bar as a child binding so that its invalidations propagate up to this
    // binding.
    setContainedBinding(this.titleBar);
    this.recyclerView = recyclerView;
  }

  public static FragmentDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that the base lookup returns for fragment_download, so the view must have
    // been inflated from that layout.
    return (FragmentDownloadBinding)bind(component, view, R.layout.fragment_download);
  }
}
