/*
 * Typed holder for the five views of the card layout. All the static inflate and bind entry points
 * end in ViewDataBinding with R.layout.activity_card. A subclass resolves the views and passes
 * them to the protected constructor, which only stores them in the final fields.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.wellano.bookings.R;

/**
 * Typed handle to the views of R.layout.activity_card.
 */
public abstract class ActivityCardBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton flotinBtn;

  @NonNull
  public final ImageView ivCardBack;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final View statusBarCard;

  @NonNull
  public final TextView tvJinggao;

  protected ActivityCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull FloatingActionButton flotinBtn, @NonNull ImageView ivCardBack,
      @NonNull RecyclerView rvCard, @NonNull View statusBarCard, @NonNull TextView tvJinggao) {
    // _localFieldCount is the number of observed fields the subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.flotinBtn = flotinBtn;
    this.ivCardBack = ivCardBack;
    this.rvCard = rvCard;
    this.statusBarCard = statusBarCard;
    this.tvJinggao = tvJinggao;
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the layout is added to root at once; either way, root supplies the
    // layout params.
    return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, R.layout.activity_card, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout is inflated detached, with default layout params.
    return ViewDataBinding.<ActivityCardBinding>inflateInternal(inflater, R.layout.activity_card, null, false, component);
  }

  public static ActivityCardBinding bind(@NonNull View view) {
    // view must be the root of an inflated activity_card layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind builds the binding registered for activity_card.
    return (ActivityCardBinding)bind(component, view, R.layout.activity_card);
  }
}
