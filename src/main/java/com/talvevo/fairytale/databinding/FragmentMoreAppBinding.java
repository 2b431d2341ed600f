/*
 * Gives typed access to the fragment_more_app layout's included title bar binding and its list,
 * which FragmentMoreAppBindingImpl supplies from the inflated view tree. The static bind methods
 * attach or create this binding for a view that has already been inflated.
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
import com.talvevo.fairytale.R;

public abstract class FragmentMoreAppBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The views arrive in a fixed positional order. The rv argument is stored under the name
   * recyclerView, so callers reach the list through that name.
   */
  public FragmentMoreAppBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clEmpty, IncludeTitleBarBinding titleBar, ImageView ivEmpty,
      SmartRefreshLayout refresh, RecyclerView rv, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Must follow the assignment, because it registers the binding held in the field as a child.
    setContainedBinding(this.titleBar);
    this.recyclerView = rv;
  }

  public static FragmentMoreAppBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreAppBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the fragment_more_app layout id so that the mapper builds the binding class
    // registered for that layout.
    return (FragmentMoreAppBinding)bind(component, view, R.layout.fragment_more_app);
  }
}
