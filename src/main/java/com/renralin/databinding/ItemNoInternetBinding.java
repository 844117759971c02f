/*
 * Gives typed, non-null references to the views of the item_no_internet layout: a button text
 * view, an image, a title, a subtitle and their ConstraintLayout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_no_internet, and the bind overloads wrap a
 * root view that is already inflated. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). ItemNoInternetBindingImpl fills the fields and sets the
 * button background.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ItemNoInternetBinding extends ViewDataBinding {
  /**
   * A TextView, not a Button; the implementation sets its background each time its bindings run.
   */
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Not the root: the root is a RelativeLayout that only the implementation holds.
   */
  @NonNull
  public final ConstraintLayout wrap;

  /**
   * The view arguments are stored in parameter order; ItemNoInternetBindingImpl passes 0
   * observable fields.
   */
  protected ItemNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, ImageView img, TextView subtitle, TextView title, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.img = img;
    this.subtitle = subtitle;
    this.title = title;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, LayoutInflater ignores attachToRoot.
    return (ItemNoInternetBinding)ViewDataBinding.<ItemNoInternetBinding>inflateInternal(inflater, R.layout.item_no_internet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return (ItemNoInternetBinding)ViewDataBinding.<ItemNoInternetBinding>inflateInternal(inflater, R.layout.item_no_internet, null, false, component);
  }

  public static ItemNoInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the view must already be the root of an inflated item_no_internet
    // layout.
    return (ItemNoInternetBinding)bind(component, view, R.layout.item_no_internet);
  }
}
