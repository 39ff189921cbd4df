/*
 * Typed holder for the twelve views of R.layout.fragment_my that have ids: a round
 * CircleImageView, a LinearLayout, four RelativeLayout rows, a status-bar spacer and five
 * TextViews. Callers obtain it through the static inflate and bind overloads. The non-deprecated
 * ones add DataBindingUtil.getDefaultComponent() and defer to the deprecated ones, which hand
 * R.layout.fragment_my to ViewDataBinding.inflateInternal or to the library's bind. The library
 * answers with FragmentMyBindingImpl, which passes the views it found into the protected
 * constructor, so every field is set once and never reassigned.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellano.bookings.R;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentMyBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView ivUserHeard;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlGoVip;

  @NonNull
  public final RelativeLayout rlXy;

  @NonNull
  public final RelativeLayout rlYs;

  @NonNull
  public final View statusBarMy;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvIdea;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvUserName;

  /**
   * The parameters follow the fields in alphabetical order, not layout order, and
   * FragmentMyBindingImpl supplies them by position from its bindings slots. Reordering them here
   * without changing the casts there swaps views, and the mistake shows up as a ClassCastException
   * only where the two types differ.
   */
  protected FragmentMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull CircleImageView ivUserHeard, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlAbout, @NonNull RelativeLayout rlGoVip,
      @NonNull RelativeLayout rlXy, @NonNull RelativeLayout rlYs, @NonNull View statusBarMy,
      @NonNull TextView tvEmail, @NonNull TextView tvIdea, @NonNull TextView tvQq,
      @NonNull TextView tvSetting, @NonNull TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivUserHeard = ivUserHeard;
    this.llUser = llUser;
    this.rlAbout = rlAbout;
    this.rlGoVip = rlGoVip;
    this.rlXy = rlXy;
    this.rlYs = rlYs;
    this.statusBarMy = statusBarMy;
    this.tvEmail = tvEmail;
    this.tvIdea = tvIdea;
    this.tvQq = tvQq;
    this.tvSetting = tvSetting;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is used only for the layout params of the inflated view unless attachToRoot is true, in
    // which case the view is also added to it.
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyBinding>inflateInternal(inflater, R.layout.fragment_my, null, false, component);
  }

  public static FragmentMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMyBinding)bind(component, view, R.layout.fragment_my);
  }
}
