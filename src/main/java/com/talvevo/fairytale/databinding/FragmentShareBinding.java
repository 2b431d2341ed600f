/*
 * Declares the share fragment binding: an included title-bar binding and a WebView, set once by
 * the constructor, plus static bind helpers for an inflated fragment_share view.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

public abstract class FragmentShareBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final WebView webView;

  public FragmentShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding titleBar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    // Makes the title bar a child binding so its rebinds route through this one.
    setContainedBinding(this.titleBar);
    this.webView = webView;
  }

  @NonNull
  public static FragmentShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentShareBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the matching subclass, which the cast relies on.
    return (FragmentShareBinding)bind(component, view, R.layout.fragment_share);
  }
}
