/*
 * Holds typed references to six views of item_mars_image_170 and provides inflate and bind
 * factories for that layout id. The views are a LinearLayout block, a ShadowView container, a
 * clickForeground view, a ConstraintLayout, an ImageView and a playerWrap card. Each short
 * overload supplies DataBindingUtil's default component and forwards to the deprecated one.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.renralin.views.ShadowView;
import com.renralin.R;

public abstract class ItemMarsImage170Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  /**
   * Typed as the app's own ShadowView, so its methods are reachable without a cast.
   */
  @NonNull
  public final ShadowView cardViewWrapContainer;

  /**
   * Plain View type, so callers get only View methods from this field.
   */
  @NonNull
  public final View clickForeground;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final MaterialCardView playerWrap;

  /**
   * Parameters follow alphabetical field order, which a subclass must match when casting its
   * slots.
   */
  protected ItemMarsImage170Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ShadowView cardViewWrapContainer, View clickForeground, ConstraintLayout container, ImageView image, MaterialCardView playerWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.cardViewWrapContainer = cardViewWrapContainer;
    this.clickForeground = clickForeground;
    this.container = container;
    this.image = image;
    this.playerWrap = playerWrap;
  }

  @NonNull
  public static ItemMarsImage170Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarsImage170Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMarsImage170Binding>inflateInternal(inflater, R.layout.item_mars_image_170, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarsImage170Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarsImage170Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view stays detached and its layout attributes are not
    // applied.
    return ViewDataBinding.<ItemMarsImage170Binding>inflateInternal(inflater, R.layout.item_mars_image_170, null, false, component);
  }

  public static ItemMarsImage170Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarsImage170Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_mars_image_170 for the cast to hold.
    return (ItemMarsImage170Binding)bind(component, view, R.layout.item_mars_image_170);
  }
}
