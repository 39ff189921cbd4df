/*
 * Wraps R.layout.activity_start, whose only id-bearing view is the FrameLayout
 * start_splash_container. The inflate and bind overloads all resolve to ViewDataBinding's
 * inflateInternal or bind with this layout id, and fill in the default component when none is
 * given. The concrete subclass passes the container into the protected constructor.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellano.bookings.R;

public abstract class ActivityStartBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout startSplashContainer;

  /**
   * The single view is kept as passed in a final field; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected ActivityStartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout startSplashContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startSplashContainer = startSplashContainer;
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds only the default component to the call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated root is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the view is returned detached.
    return ViewDataBinding.<ActivityStartBinding>inflateInternal(inflater, R.layout.activity_start, null, false, component);
  }

  public static ActivityStartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStartBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_start.
    return (ActivityStartBinding)bind(component, view, R.layout.activity_start);
  }
}
