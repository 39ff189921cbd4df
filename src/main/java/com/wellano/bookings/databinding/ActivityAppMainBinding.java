/*
 * Holds typed references to the views of the activity_app_main layout: a container frame, left and
 * right image views, a BaseBottomBar, a status bar view and a title text view. Instances come from
 * the inflate overloads, which create the hierarchy from R.layout.activity_app_main, or from bind,
 * which attaches to a root view that already exists. In both cases the subclass chosen by the base
 * class fills in the fields through the protected constructor.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.sollaza.jay.tallybook.view.BaseBottomBar;
import com.wellano.bookings.R;

public abstract class ActivityAppMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout Container;

  @NonNull
  public final ImageView ivLeftDraw;

  /**
   * Typed as BaseBottomBar from another package, so the view inflated for this id must be a
   * BaseBottomBar or a subclass of it.
   */
  @NonNull
  public final BaseBottomBar mainBottomBar;

  @NonNull
  public final ImageView rightBtn;

  @NonNull
  public final View statusBarAppmain;

  @NonNull
  public final TextView titleTv;

  protected ActivityAppMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FrameLayout Container, @NonNull ImageView ivLeftDraw,
      @NonNull BaseBottomBar mainBottomBar, @NonNull ImageView rightBtn,
      @NonNull View statusBarAppmain, @NonNull TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.Container = Container;
    this.ivLeftDraw = ivLeftDraw;
    this.mainBottomBar = mainBottomBar;
    this.rightBtn = rightBtn;
    this.statusBarAppmain = statusBarAppmain;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form, passing the default component from
    // DataBindingUtil, which stays null unless the app has installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAppMainBinding>inflateInternal(inflater, R.layout.activity_app_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAppMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAppMainBinding>inflateInternal(inflater, R.layout.activity_app_main, null, false, component);
  }

  public static ActivityAppMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAppMainBinding bind(@NonNull View view, @Nullable Object component) {
    // bind does not inflate anything: it reuses the given view as the root of an existing
    // activity_app_main hierarchy. Unlike the inflate forms, its result carries no @NonNull
    // annotation.
    return (ActivityAppMainBinding)bind(component, view, R.layout.activity_app_main);
  }
}
