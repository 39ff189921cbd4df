/*
 * Exposes the twenty id-bearing views of R.layout.activity_vip as typed final fields. Among them
 * are the pay button, the check box, two pay-type rows with their icons, a RecyclerView and a
 * ViewFlipper. Creation goes through the static inflate overloads, which fill in
 * DataBindingUtil.getDefaultComponent() when needed and end in inflateInternal with this layout
 * id, or through bind for a view that already exists. The concrete subclass maps the views into
 * slots and then calls the protected constructor, which only stores what it receives.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wellano.bookings.R;

/**
 * Typed handle to the views of R.layout.activity_vip. There is one final, non-null field per view
 * with an id.
 */
public abstract class ActivityVipBinding extends ViewDataBinding {
  @NonNull
  public final Button btnPay;

  @NonNull
  public final CheckBox cb;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPayTypeWeixin;

  @NonNull
  public final ImageView ivPayTypeZhifubao;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final RelativeLayout layoutWeixin;

  @NonNull
  public final RelativeLayout layoutZhifubao;

  /**
   * Declared as a plain View, so callers get no subtype methods without a cast.
   */
  @NonNull
  public final View myTopbar;

  @NonNull
  public final ImageView myUserHead;

  @NonNull
  public final RecyclerView rechageRecView;

  @NonNull
  public final TextView rechageUsername;

  @NonNull
  public final RelativeLayout rlLogin;

  @NonNull
  public final TextView tvDyxy;

  @NonNull
  public final TextView tvFwxy;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvYhxy;

  @NonNull
  public final TextView tvYszc;

  @NonNull
  public final ViewFlipper vfSuccOrder;

  /**
   * The views are passed by position in field-name order.
   */
  protected ActivityVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button btnPay,
      @NonNull CheckBox cb,
      @NonNull ImageView ivBack,
      @NonNull ImageView ivPayTypeWeixin,
      @NonNull ImageView ivPayTypeZhifubao,
      @NonNull ImageView ivVip,
      @NonNull RelativeLayout layoutWeixin,
      @NonNull RelativeLayout layoutZhifubao,
      @NonNull View myTopbar,
      @NonNull ImageView myUserHead,
      @NonNull RecyclerView rechageRecView,
      @NonNull TextView rechageUsername,
      @NonNull RelativeLayout rlLogin,
      @NonNull TextView tvDyxy,
      @NonNull TextView tvFwxy,
      @NonNull TextView tvNext,
      @NonNull TextView tvUserDesc,
      @NonNull TextView tvYhxy,
      @NonNull TextView tvYszc,
      @NonNull ViewFlipper vfSuccOrder) {
    // _localFieldCount goes to ViewDataBinding, and ActivityVipBindingImpl passes 0 for it.
    super(_bindingComponent, _root, _localFieldCount);
    // The assignments mirror the parameter list, and no value is checked for null here.
    this.btnPay = btnPay;
    this.cb = cb;
    this.ivBack = ivBack;
    this.ivPayTypeWeixin = ivPayTypeWeixin;
    this.ivPayTypeZhifubao = ivPayTypeZhifubao;
    this.ivVip = ivVip;
    this.layoutWeixin = layoutWeixin;
    this.layoutZhifubao = layoutZhifubao;
    this.myTopbar = myTopbar;
    this.myUserHead = myUserHead;
    this.rechageRecView = rechageRecView;
    this.rechageUsername = rechageUsername;
    this.rlLogin = rlLogin;
    this.tvDyxy = tvDyxy;
    this.tvFwxy = tvFwxy;
    this.tvNext = tvNext;
    this.tvUserDesc = tvUserDesc;
    this.tvYhxy = tvYhxy;
    this.tvYszc = tvYszc;
    this.vfSuccOrder = vfSuccOrder;
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component; root and attachToRoot are passed through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false lends only layout parameters, and the inflated root
    // is not added to it.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the view is inflated detached, as the two-argument overload below shows.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // null and false mean no parent and no attachment.
    return ViewDataBinding.<ActivityVipBinding>inflateInternal(inflater, R.layout.activity_vip, null, false, component);
  }

  public static ActivityVipBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVipBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_vip.
    return (ActivityVipBinding)bind(component, view, R.layout.activity_vip);
  }
}
