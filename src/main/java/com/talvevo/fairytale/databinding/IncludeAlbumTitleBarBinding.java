/*
 * Holds typed, non-null references to a title bar's background view, two image buttons, an icon,
 * its container and a title text. Unlike the fragment bindings, it declares no static bind
 * methods.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IncludeAlbumTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final View bgView;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView tvTitle;

  /**
   * Eight views are passed in, but tvSubtitle and tvBottomTip are accepted and not stored, so only
   * six fields are set.
   */
  public IncludeAlbumTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgView, ImageButton leftButton, ImageButton rightButton, ImageView icon,
      ConstraintLayout container, TextView tvSubtitle, TextView tvBottomTip, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bgView = bgView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.icon = icon;
    this.container = container;
    this.tvTitle = tvTitle;
  }
}
