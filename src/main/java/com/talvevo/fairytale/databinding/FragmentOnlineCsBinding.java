/*
 * Holds the included album title bar binding and the WebView of a layout, and registers the title
 * bar as a child binding right after its field is set.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentOnlineCsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeAlbumTitleBarBinding albumTitleBar;

  @NonNull
  public final WebView wv;

  public FragmentOnlineCsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeAlbumTitleBarBinding albumTitleBar, WebView wv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.albumTitleBar = albumTitleBar;
    setContainedBinding(this.albumTitleBar);
    this.wv = wv;
  }
}
