/*
 * Holds typed references to the five id-bearing views of R.layout.activity_set_up and creates
 * them. The inflate overloads without a component fill in DataBindingUtil.getDefaultComponent()
 * and end in inflateInternal, which inflates the layout and returns the concrete subclass. bind
 * wraps a view that already exists. Subclasses supply the views through the protected constructor,
 * which stores each in a final field.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellano.bookings.R;

public abstract class ActivitySetUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivSetBack;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlXy;

  @NonNull
  public final View statusBarSet;

  @NonNull
  public final TextView tvLogout;

  /**
   * _localFieldCount is passed through to ViewDataBinding as the number of observed fields. The
   * views are stored as given, with no null checks here.
   */
  protected ActivitySetUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivSetBack, @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlXy,
      @NonNull View statusBarSet, @NonNull TextView tvLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSetBack = ivSetBack;
    this.rlAbout = rlAbout;
    this.rlXy = rlXy;
    this.statusBarSet = statusBarSet;
    this.tvLogout = tvLogout;
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; root and attachToRoot keep their LayoutInflater
    // meaning.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root supplies layout parameters only, and the
    // inflated root is not added to it.
    return ViewDataBinding.<ActivitySetUpBinding>inflateInternal(inflater, R.layout.activity_set_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root view is returned unattached and without parent
    // layout parameters.
    return ViewDataBinding.<ActivitySetUpBinding>inflateInternal(inflater, R.layout.activity_set_up, null, false, component);
  }

  public static ActivitySetUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetUpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_set_up.
    return (ActivitySetUpBinding)bind(component, view, R.layout.activity_set_up);
  }
}
