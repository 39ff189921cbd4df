/*
 * Holds the back ImageView, the LinearLayout ll, the status bar view and the title TextView of
 * R.layout.activity_web. The inflate overloads add DataBindingUtil.getDefaultComponent() when no
 * component is given and then call inflateInternal with this layout id. bind wraps an existing
 * view, and the concrete subclass fills the fields through the protected constructor.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellano.bookings.R;

public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivWebBlackBack;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final View statusBarWeb;

  @NonNull
  public final TextView tvWebBlackMidTitle;

  /**
   * Fields are assigned exactly as received, and _localFieldCount passes straight to
   * ViewDataBinding.
   */
  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivWebBlackBack, @NonNull LinearLayout ll, @NonNull View statusBarWeb,
      @NonNull TextView tvWebBlackMidTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivWebBlackBack = ivWebBlackBack;
    this.ll = ll;
    this.statusBarWeb = statusBarWeb;
    this.tvWebBlackMidTitle = tvWebBlackMidTitle;
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root is detached.
    return ViewDataBinding.<ActivityWebBinding>inflateInternal(inflater, R.layout.activity_web, null, false, component);
  }

  public static ActivityWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from activity_web.
    return (ActivityWebBinding)bind(component, view, R.layout.activity_web);
  }
}
