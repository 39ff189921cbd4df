/*
 * Typed view holder for R.layout.activity_xieyi that exposes the back image and the status-bar
 * spacer as final fields. Every static factory ends in the AndroidX data binding library. The
 * inflate overloads call ViewDataBinding.inflateInternal with the layout id, and bind looks up the
 * binding for a view that is already inflated. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() as the component before delegating. The library returns an
 * ActivityXieyiBindingImpl, which passes the views it found into the protected constructor.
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

public abstract class ActivityXieyiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEditBack;

  @NonNull
  public final View statusBar;

  /**
   * Only the Impl subclass calls this, passing the views in the order it casts them out of its
   * bindings array; _localFieldCount is the number of observable fields watched, 0 for this
   * layout.
   */
  protected ActivityXieyiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivEditBack, @NonNull View statusBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEditBack = ivEditBack;
    this.statusBar = statusBar;
  }

  @NonNull
  public static ActivityXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityXieyiBinding>inflateInternal(inflater, R.layout.activity_xieyi, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityXieyiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the inflater does not apply the root's layout_ attributes,
    // and the caller must add the returned root to a hierarchy itself.
    return ViewDataBinding.<ActivityXieyiBinding>inflateInternal(inflater, R.layout.activity_xieyi, null, false, component);
  }

  public static ActivityXieyiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityXieyiBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityXieyiBinding)bind(component, view, R.layout.activity_xieyi);
  }
}
