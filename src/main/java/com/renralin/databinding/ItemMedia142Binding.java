/*
 * Gives typed, non-null references to the views of the item_media_142 layout, so callers need no
 * view lookups of their own. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_media_142, and both bind overloads wrap a view already inflated from that layout.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The class
 * is abstract: ItemMedia142BindingImpl fills the fields from the inflated tree and applies the
 * progress bar tint.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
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
import com.renralin.views.ShadowView;

public abstract class ItemMedia142Binding extends ViewDataBinding {
  /**
   * Root view of the layout; the implementation fills it from binding slot 0.
   */
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ShadowView cardViewWrapContainer;

  @NonNull
  public final View clickForeground;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageButton playBtn;

  /**
   * The implementation tints this bar with R.color.progress each time executeBindings runs with
   * the dirty bit set.
   */
  @NonNull
  public final ProgressBar playerProgress;

  @NonNull
  public final MaterialCardView playerWrap;

  /**
   * Only subclasses call this; each view argument is stored in its field, and _localFieldCount
   * tells ViewDataBinding how many observable fields to track, which ItemMedia142BindingImpl
   * passes as 0.
   */
  protected ItemMedia142Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ShadowView cardViewWrapContainer, View clickForeground,
      ConstraintLayout container, ImageView image, ImageButton playBtn,
      ProgressBar playerProgress, MaterialCardView playerWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.cardViewWrapContainer = cardViewWrapContainer;
    this.clickForeground = clickForeground;
    this.container = container;
    this.image = image;
    this.playBtn = playBtn;
    this.playerProgress = playerProgress;
    this.playerWrap = playerWrap;
  }

  @NonNull
  public static ItemMedia142Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; if root is null, LayoutInflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedia142Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemMedia142Binding)ViewDataBinding.<ItemMedia142Binding>inflateInternal(inflater, R.layout.item_media_142, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMedia142Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMedia142Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached and the caller must add it to
    // a hierarchy.
    return (ItemMedia142Binding)ViewDataBinding.<ItemMedia142Binding>inflateInternal(inflater, R.layout.item_media_142, null, false, component);
  }

  public static ItemMedia142Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMedia142Binding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the view must already be the root of an inflated item_media_142
    // layout.
    return (ItemMedia142Binding)bind(component, view, R.layout.item_media_142);
  }
}
