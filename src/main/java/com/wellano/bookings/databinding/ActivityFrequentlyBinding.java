/*
 * Exposes the views of the activity_frequently layout, namely a back image, a status bar view, a
 * text view and a WebView, as final fields on one object. Instances come from inflate, which
 * builds the hierarchy from R.layout.activity_frequently, or from bind, which maps a root view
 * that already exists. The forms without a component argument pass DataBindingUtil's default
 * component to the deprecated ones.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellano.bookings.R;

public abstract class ActivityFrequentlyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvFreq;

  /**
   * The WebView is only referenced here; its settings, its clients and the page it loads are left
   * to whoever holds the binding.
   */
  @NonNull
  public final WebView webCommonView;

  protected ActivityFrequentlyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView imageBack, @NonNull View statusBar, @NonNull TextView tvFreq,
      @NonNull WebView webCommonView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.statusBar = statusBar;
    this.tvFreq = tvFreq;
    this.webCommonView = webCommonView;
  }

  @NonNull
  public static ActivityFrequentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrequentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFrequentlyBinding>inflateInternal(inflater, R.layout.activity_frequently, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFrequentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFrequentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a root with no parent and no layout params from a container, so it suits
    // setContentView or a later addView call.
    return ViewDataBinding.<ActivityFrequentlyBinding>inflateInternal(inflater, R.layout.activity_frequently, null, false, component);
  }

  public static ActivityFrequentlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFrequentlyBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the children of the given root are looked up for
    // R.layout.activity_frequently and the result is cast to this type.
    return (ActivityFrequentlyBinding)bind(component, view, R.layout.activity_frequently);
  }
}
