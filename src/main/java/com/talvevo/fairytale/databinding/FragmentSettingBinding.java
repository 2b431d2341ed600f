/*
 * Declares the settings fragment binding, holding a logout text view, a list and an included
 * title-bar binding. Static bind helpers wrap an already inflated fragment_setting view.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.R;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final TextView logoutButton;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView logoutButton, IncludeTitleBarBinding titleBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoutButton = logoutButton;
    this.titleBar = titleBar;
    // Registers the included title bar as a child so its rebind requests go through this binding;
    // it must follow the assignment because it reads the field.
    setContainedBinding(this.titleBar);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the matching subclass; the cast relies on it extending this class.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
