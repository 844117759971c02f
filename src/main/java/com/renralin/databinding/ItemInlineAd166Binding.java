/*
 * Exposes typed references to seven views of item_inline_ad_166 and supplies the usual inflate and
 * bind factories. Among them are an AdInline view inside a FrameLayout container, a plain
 * backgroundView, an imagePlaceholder image and a webWrap card. Each factory resolves to the
 * item_inline_ad_166 layout id, with the default component supplied where the caller gives none.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.ixridor.sdk.pub.views.AdInline;
import com.renralin.R;

public abstract class ItemInlineAd166Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adViewContainer;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ImageView imagePlaceholder;

  /**
   * Held by its concrete AdInline type, so callers reach its API directly.
   */
  @NonNull
  public final AdInline inlineAdView;

  @NonNull
  public final MaterialCardView webWrap;

  @NonNull
  public final ConstraintLayout wrap;

  /**
   * Parameters are in alphabetical field order, which subclasses must match when casting their
   * slots.
   */
  protected ItemInlineAd166Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adViewContainer, View backgroundView, LinearLayout block, ImageView imagePlaceholder, AdInline inlineAdView, MaterialCardView webWrap, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewContainer = adViewContainer;
    this.backgroundView = backgroundView;
    this.block = block;
    this.imagePlaceholder = imagePlaceholder;
    this.inlineAdView = inlineAdView;
    this.webWrap = webWrap;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemInlineAd166Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and forwards root and attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInlineAd166Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemInlineAd166Binding>inflateInternal(inflater, R.layout.item_inline_ad_166, root, attachToRoot, component);
  }

  @NonNull
  public static ItemInlineAd166Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemInlineAd166Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the top view's layout attributes from the file are not applied and
    // the view is not attached.
    return ViewDataBinding.<ItemInlineAd166Binding>inflateInternal(inflater, R.layout.item_inline_ad_166, null, false, component);
  }

  public static ItemInlineAd166Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInlineAd166Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from item_inline_ad_166 for the cast to succeed.
    return (ItemInlineAd166Binding)bind(component, view, R.layout.item_inline_ad_166);
  }
}
