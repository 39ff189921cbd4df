/*
 * Binds the activity_about_us layout to a typed object that exposes its back image view and its
 * status bar view as final fields. Callers either inflate the layout through one of the inflate
 * overloads or wrap an already inflated root with bind. Both routes end in the ViewDataBinding
 * base class, which picks the concrete binding for R.layout.activity_about_us. The public forms
 * that take no component fill in DataBindingUtil's default component before they delegate.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellano.bookings.R;

public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivUsBack;

  @NonNull
  public final View statusBarUs;

  /**
   * Stores the views that the subclass found in the inflated hierarchy; _localFieldCount is
   * forwarded so the base class knows how many observable fields it tracks.
   */
  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivUsBack, @NonNull View statusBarUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUsBack = ivUsBack;
    this.statusBarUs = statusBarUs;
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent and takes no
    // layout params from a container, so the caller must place it, for example with setContentView
    // or addView.
    return ViewDataBinding.<ActivityAboutUsBinding>inflateInternal(inflater, R.layout.activity_about_us, null, false, component);
  }

  public static ActivityAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAboutUsBinding)bind(component, view, R.layout.activity_about_us);
  }
}
