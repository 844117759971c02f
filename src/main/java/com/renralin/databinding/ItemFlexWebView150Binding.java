/*
 * Holds typed references to the views of item_flex_web_view_150 and offers static factories: the
 * block root, the wrap ConstraintLayout, the webWrap card, a ProgressBar and the progressPopcorn
 * image. Every inflate overload ends in inflateInternal with this layout id, and every bind
 * overload ends in the base bind with it. Overloads without a component use DataBindingUtil's
 * default component.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.renralin.R;

public abstract class ItemFlexWebView150Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView progressPopcorn;

  @NonNull
  public final MaterialCardView webWrap;

  @NonNull
  public final ConstraintLayout wrap;

  /**
   * The fields are final, so each view reference is fixed once a subclass passes it in.
   */
  protected ItemFlexWebView150Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ProgressBar progress, ImageView progressPopcorn, MaterialCardView webWrap, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.progress = progress;
    this.progressPopcorn = progressPopcorn;
    this.webWrap = webWrap;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemFlexWebView150Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout params for the inflated top view but
    // does not receive the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlexWebView150Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlexWebView150Binding>inflateInternal(inflater, R.layout.item_flex_web_view_150, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlexWebView150Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlexWebView150Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the top view stays detached and its layout attributes from the file are
    // not applied.
    return ViewDataBinding.<ItemFlexWebView150Binding>inflateInternal(inflater, R.layout.item_flex_web_view_150, null, false, component);
  }

  public static ItemFlexWebView150Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlexWebView150Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_flex_web_view_150 layout, and the result is
    // cast to this type.
    return (ItemFlexWebView150Binding)bind(component, view, R.layout.item_flex_web_view_150);
  }
}
