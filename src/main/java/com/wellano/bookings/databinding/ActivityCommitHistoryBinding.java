/*
 * Wraps the activity_commit_history layout in a typed object that exposes its back image view, a
 * RelativeLayout, a RecyclerView and a status bar view. The static inflate overloads create the
 * views from R.layout.activity_commit_history, and the bind overloads wrap a root that was
 * inflated elsewhere. Both hand the work to ViewDataBinding, which picks the concrete subclass
 * that fills these fields.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellano.bookings.R;

public abstract class ActivityCommitHistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCommitBack;

  @NonNull
  public final RelativeLayout rlCommit;

  /**
   * The RecyclerView is handed over with no adapter or layout manager set here; whoever owns the
   * binding must supply both before it can show any rows.
   */
  @NonNull
  public final RecyclerView rvCommit;

  @NonNull
  public final View statusBarCommit;

  protected ActivityCommitHistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, @NonNull ImageView ivCommitBack, @NonNull RelativeLayout rlCommit,
      @NonNull RecyclerView rvCommit, @NonNull View statusBarCommit) {
    // _localFieldCount goes to the base class as the number of observable fields it tracks; the
    // four views are kept as final references for the binding's lifetime.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCommitBack = ivCommitBack;
    this.rlCommit = rlCommit;
    this.rvCommit = rvCommit;
    this.statusBarCommit = statusBarCommit;
  }

  @NonNull
  public static ActivityCommitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Each call builds a fresh hierarchy; when attachToRoot is true the new views are also added
    // to root, and otherwise root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCommitHistoryBinding>inflateInternal(inflater, R.layout.activity_commit_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCommitHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCommitHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCommitHistoryBinding>inflateInternal(inflater, R.layout.activity_commit_history, null, false, component);
  }

  public static ActivityCommitHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommitHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_commit_history hierarchy; the cast narrows
    // the base-class result to this type.
    return (ActivityCommitHistoryBinding)bind(component, view, R.layout.activity_commit_history);
  }
}
