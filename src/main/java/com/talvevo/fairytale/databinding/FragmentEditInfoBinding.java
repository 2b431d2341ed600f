/*
 * Exposes the name and motto input rows of fragment_edit_info as typed fields: their two text
 * fields, a clear button, a counter text and the included title bar. The static bind methods bind
 * an existing view tree to them. The constructor only stores what a subclass passes and registers
 * the title bar as a child binding.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

public abstract class FragmentEditInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clMotto;

  @NonNull
  public final ConstraintLayout clName;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etContentMotto;

  @NonNull
  public final ImageButton ibClear;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCount;

  public FragmentEditInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clMotto, ConstraintLayout clName, EditText etContent,
      EditText etContentMotto, ImageButton ibClear, IncludeTitleBarBinding titleBar,
      TextView tvCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clMotto = clMotto;
    this.clName = clName;
    this.etContent = etContent;
    this.etContentMotto = etContentMotto;
    this.ibClear = ibClear;
    this.titleBar = titleBar;
    // Without this link, invalidations of the title bar would not reach this binding.
    setContainedBinding(this.titleBar);
    this.tvCount = tvCount;
  }

  public static FragmentEditInfoBinding bind(@NonNull View view) {
    // Uses the app-wide default component, which may be null.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditInfoBinding)bind(component, view, R.layout.fragment_edit_info);
  }
}
