/*
 * Gives typed access to the bottom navigation bar, the ViewPager2 and the status bar view of
 * R.layout.activity_splash_main. Every inflate overload without a component routes through its
 * deprecated twin with DataBindingUtil.getDefaultComponent(). Those call inflateInternal with this
 * layout, so all creation paths share one layout id. bind wraps an already inflated view instead
 * of inflating a new one.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellano.bookings.R;

/**
 * Typed handle to the views of R.layout.activity_splash_main, one final, non-null field per view with an id.
 */
public abstract class ActivitySplashMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationView bnv;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final View statusBarMain;

  /**
   * Views are stored exactly as passed, and the subclass decides which mapped slot supplies each
   * one.
   */
  protected ActivitySplashMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BottomNavigationView bnv, @NonNull ViewPager2 pager, @NonNull View statusBarMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnv = bnv;
    this.pager = pager;
    this.statusBarMain = statusBarMain;
  }

  @NonNull
  public static ActivitySplashMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Only fills in the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only lends layout parameters. With true, the
    // inflated view is added to root.
    return ViewDataBinding.<ActivitySplashMainBinding>inflateInternal(inflater, R.layout.activity_splash_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the result stands alone and takes no layout parameters from a
    // container.
    return ViewDataBinding.<ActivitySplashMainBinding>inflateInternal(inflater, R.layout.activity_splash_main, null, false, component);
  }

  public static ActivitySplashMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_splash_main.
    return (ActivitySplashMainBinding)bind(component, view, R.layout.activity_splash_main);
  }
}
