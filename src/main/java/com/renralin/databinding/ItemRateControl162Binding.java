/*
 * Abstract binding for item_rate_control_162. It exposes the root block, a constraint layout, a
 * text view and a layout of stars as final fields. The inflate overloads go in pairs: the one
 * without a component adds DataBindingUtil's default component, and the deprecated one passes the
 * layout id to inflateInternal. bind follows the same pattern with the ViewDataBinding bind
 * helper.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ItemRateControl162Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView message;

  @NonNull
  public final LinearLayout stars;

  /**
   * Subclasses supply views already found in the inflated layout. The base class keeps them as
   * final fields, set once here.
   */
  protected ItemRateControl162Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ConstraintLayout container, TextView message, LinearLayout stars) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.container = container;
    this.message = message;
    this.stars = stars;
  }

  @NonNull
  public static ItemRateControl162Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers only need an inflater and an optional parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRateControl162Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_rate_control_162. With attachToRoot true, the view is added to root as part of
    // inflation.
    return ViewDataBinding.<ItemRateControl162Binding>inflateInternal(inflater, R.layout.item_rate_control_162, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRateControl162Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRateControl162Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result stays detached.
    return ViewDataBinding.<ItemRateControl162Binding>inflateInternal(inflater, R.layout.item_rate_control_162, null, false, component);
  }

  public static ItemRateControl162Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRateControl162Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view inflated from item_rate_control_162.
    return (ItemRateControl162Binding)bind(component, view, R.layout.item_rate_control_162);
  }
}
