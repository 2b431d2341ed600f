/*
 * Declares the search fragment binding. Its eight non-null view fields are set once by the
 * constructor, and static bind helpers wrap an already inflated fragment_search view.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvevo.fairytale.R;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageButton clearButton;

  @NonNull
  public final ImageView emptyImage;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final RecyclerView resultRecyclerView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView emptyText;

  public FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout emptyLayout, EditText searchEditText, ImageButton clearButton,
      ImageView emptyImage, RecyclerView historyRecyclerView, RecyclerView resultRecyclerView,
      TextView cancelText, TextView emptyText) {
    // The local field count goes to ViewDataBinding, which sizes its table of observed fields with
    // it; the search subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    // Each view is stored exactly as received; being final, each reference is fixed for the
    // binding's life.
    this.emptyLayout = emptyLayout;
    this.searchEditText = searchEditText;
    this.clearButton = clearButton;
    this.emptyImage = emptyImage;
    this.historyRecyclerView = historyRecyclerView;
    this.resultRecyclerView = resultRecyclerView;
    this.cancelText = cancelText;
    this.emptyText = emptyText;
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view) {
    // Uses the app-wide default binding component, which may be null when none was set.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library match the view's tag and build the matching subclass; the
    // cast holds because that subclass extends this class.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
