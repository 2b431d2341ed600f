/*
 * Gives typed access to the fragment_userinfo layout, which holds an included title bar and a
 * list. Static bind methods map an already inflated view to this binding.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.R;

public abstract class FragmentUserinfoBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentUserinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding includeTitleBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeTitleBar = includeTitleBar;
    // Registers the included binding as contained in this one, so its rebind requests are routed
    // through this binding.
    setContainedBinding(this.includeTitleBar);
    // The constructor parameter is named recyclerView, while the concrete binding fills it from
    // the id rv.
    this.recyclerView = recyclerView;
  }

  public static FragmentUserinfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserinfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserinfoBinding)bind(component, view, R.layout.fragment_userinfo);
  }
}
