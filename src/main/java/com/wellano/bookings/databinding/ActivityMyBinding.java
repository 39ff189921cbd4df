/*
 * Gathers the views of the activity_my layout into one object: a back image, a circular user image
 * from the CircleImageView library, a user LinearLayout, nine RelativeLayout rows, a status bar
 * view and seven TextViews. Instances are made through the inflate overloads, which build the
 * layout from R.layout.activity_my, or through bind, which maps an existing root. In both cases
 * ViewDataBinding selects the subclass that calls the protected constructor. No click handling or
 * text is set in this class; that is left to whoever holds the binding.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellano.bookings.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as CircleImageView from the de.hdodenhof library, so the layout's view for this id must
   * be of that class for the subclass to hand it over.
   */
  @NonNull
  public final CircleImageView ivUserHeard;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlContact;

  @NonNull
  public final RelativeLayout rlDh;

  @NonNull
  public final RelativeLayout rlGoVip;

  @NonNull
  public final RelativeLayout rlIdea;

  @NonNull
  public final RelativeLayout rlOwn;

  @NonNull
  public final RelativeLayout rlSetup;

  @NonNull
  public final RelativeLayout rlXy;

  @NonNull
  public final RelativeLayout rlYs;

  @NonNull
  public final View statusBarMy;

  @NonNull
  public final TextView tvCollection;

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

  @NonNull
  public final TextView tvVip;

  /**
   * The twenty view parameters arrive in alphabetical order of field name. Because the nine
   * RelativeLayout parameters share one type and the seven TextView parameters share another, a
   * subclass passing them in a different order would still compile but put views on the wrong
   * fields.
   */
  protected ActivityMyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ImageView ivBack, @NonNull CircleImageView ivUserHeard, @NonNull LinearLayout llUser,
      @NonNull RelativeLayout rlCard, @NonNull RelativeLayout rlContact,
      @NonNull RelativeLayout rlDh, @NonNull RelativeLayout rlGoVip,
      @NonNull RelativeLayout rlIdea, @NonNull RelativeLayout rlOwn,
      @NonNull RelativeLayout rlSetup, @NonNull RelativeLayout rlXy, @NonNull RelativeLayout rlYs,
      @NonNull View statusBarMy, @NonNull TextView tvCollection, @NonNull TextView tvEmail,
      @NonNull TextView tvIdea, @NonNull TextView tvQq, @NonNull TextView tvSetting,
      @NonNull TextView tvUserName, @NonNull TextView tvVip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivUserHeard = ivUserHeard;
    this.llUser = llUser;
    this.rlCard = rlCard;
    this.rlContact = rlContact;
    this.rlDh = rlDh;
    this.rlGoVip = rlGoVip;
    this.rlIdea = rlIdea;
    this.rlOwn = rlOwn;
    this.rlSetup = rlSetup;
    this.rlXy = rlXy;
    this.rlYs = rlYs;
    this.statusBarMy = statusBarMy;
    this.tvCollection = tvCollection;
    this.tvEmail = tvEmail;
    this.tvIdea = tvIdea;
    this.tvQq = tvQq;
    this.tvSetting = tvSetting;
    this.tvUserName = tvUserName;
    this.tvVip = tvVip;
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component so callers need not touch the deprecated
    // overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMyBinding>inflateInternal(inflater, R.layout.activity_my, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached root whose layout params come from no
    // container.
    return ViewDataBinding.<ActivityMyBinding>inflateInternal(inflater, R.layout.activity_my, null, false, component);
  }

  public static ActivityMyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyBinding bind(@NonNull View view, @Nullable Object component) {
    // Does not inflate; the view is treated as the root of an already inflated activity_my
    // hierarchy and its children are looked up from there. Unlike inflate, the result carries no
    // @NonNull annotation.
    return (ActivityMyBinding)bind(component, view, R.layout.activity_my);
  }
}
