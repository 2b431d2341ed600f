/*
 * Gives typed access to fragment_wish, which holds two text inputs, a commit button and two
 * RelativeLayouts, each paired with a text view and a plain view, plus an included title bar.
 * Static bind methods route an already inflated view to this binding.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

public abstract class FragmentWishBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCommit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final IncludeTitleBarBinding includeTitleBar;

  @NonNull
  public final View recommendDictor;

  @NonNull
  public final RelativeLayout recommendLayout;

  @NonNull
  public final TextView recommendTxt;

  @NonNull
  public final View wantDictor;

  @NonNull
  public final RelativeLayout wantLayout;

  @NonNull
  public final TextView wantTxt;

  /**
   * Sixteen arguments come in, but only ten fields are set, because img1, iv, tvChongxin, tvName,
   * view1 and view2 are accepted and discarded. Arguments of the same type, such as the two
   * EditTexts or the three RelativeLayouts, must arrive in exactly this order, since a swap would
   * still compile but bind the wrong view.
   */
  public FragmentWishBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCommit, EditText etContent, EditText etTitle, ImageView img1,
      IncludeTitleBarBinding includeTitleBar, ImageView iv, View recommendDictor,
      RelativeLayout recommendLayout, TextView recommendTxt, TextView tvChongxin, TextView tvName,
      ScrollView view1, RelativeLayout view2, View wantDictor, RelativeLayout wantLayout,
      TextView wantTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCommit = btnCommit;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.includeTitleBar = includeTitleBar;
    // Registered as contained, so the title bar's rebind requests go through this binding.
    setContainedBinding(this.includeTitleBar);
    this.recommendDictor = recommendDictor;
    this.recommendLayout = recommendLayout;
    this.recommendTxt = recommendTxt;
    this.wantDictor = wantDictor;
    this.wantLayout = wantLayout;
    this.wantTxt = wantTxt;
  }

  public static FragmentWishBinding bind(@NonNull View view) {
    // Uses the default component from DataBindingUtil and then defers to the overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWishBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the view having been inflated from fragment_wish.
    return (FragmentWishBinding)bind(component, view, R.layout.fragment_wish);
  }
}
