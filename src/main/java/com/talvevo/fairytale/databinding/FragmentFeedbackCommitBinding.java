/*
 * Holds typed references to the content field, the commit and title texts and the included title
 * bar of fragment_feedback_commit. It offers static bind methods for a view already inflated from
 * that layout. The constructor stores the passed views and registers the title bar as a child
 * binding so its changes report here.
 */
package com.talvevo.fairytale.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvevo.fairytale.R;

public abstract class FragmentFeedbackCommitBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final IncludeTitleBarBinding titleBar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitle;

  public FragmentFeedbackCommitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText etContent, IncludeTitleBarBinding titleBar, TextView tvCommit,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.titleBar = titleBar;
    setContainedBinding(this.titleBar);
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  public static FragmentFeedbackCommitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFeedbackCommitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_feedback_commit.
    return (FragmentFeedbackCommitBinding)bind(component, view, R.layout.fragment_feedback_commit);
  }
}
