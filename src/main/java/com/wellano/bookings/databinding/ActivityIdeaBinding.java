/*
 * Gives typed access to the nine views with ids in the activity_idea layout: two EditTexts, a
 * submit Button, a back image, two TextViews and their containers. The ActivityIdeaBindingImpl
 * subclass in this package collects those views through mapBindings and passes them to the
 * protected constructor in its declared order. Callers get an instance through the inflate or bind
 * static methods, which route through ViewDataBinding with R.layout.activity_idea.
 */
package com.wellano.bookings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wellano.bookings.R;

public abstract class ActivityIdeaBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etContact;

  @NonNull
  public final EditText etIdea;

  @NonNull
  public final ImageView ivIdeaBack;

  @NonNull
  public final LinearLayout llContact;

  @NonNull
  public final RelativeLayout rlIdea;

  @NonNull
  public final View statusBarIdea;

  @NonNull
  public final TextView tvHistory;

  @NonNull
  public final TextView tvIdea;

  /**
   * Parameters are ordered alphabetically by field name, and that order fixes how
   * ActivityIdeaBindingImpl must pass its cast slots; swapping two parameters of the same type,
   * such as etContact and etIdea, would still compile but put each field on the other view.
   */
  protected ActivityIdeaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button btnSubmit, @NonNull EditText etContact, @NonNull EditText etIdea,
      @NonNull ImageView ivIdeaBack, @NonNull LinearLayout llContact,
      @NonNull RelativeLayout rlIdea, @NonNull View statusBarIdea, @NonNull TextView tvHistory,
      @NonNull TextView tvIdea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.etContact = etContact;
    this.etIdea = etIdea;
    this.ivIdeaBack = ivIdeaBack;
    this.llContact = llContact;
    this.rlIdea = rlIdea;
    this.statusBarIdea = statusBarIdea;
    this.tvHistory = tvHistory;
    this.tvIdea = tvIdea;
  }

  @NonNull
  public static ActivityIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so callers need not use the deprecated overload that takes
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityIdeaBinding>inflateInternal(inflater, R.layout.activity_idea, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityIdeaBinding>inflateInternal(inflater, R.layout.activity_idea, null, false, component);
  }

  public static ActivityIdeaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityIdeaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast targets the abstract type; the object returned at runtime is the subclass the base
    // class selects for R.layout.activity_idea.
    return (ActivityIdeaBinding)bind(component, view, R.layout.activity_idea);
  }
}
