/*
 * Holds four views of item_skeleton_loader_container_159: the LinearLayout root named block, a
 * ShadowView, a ShimmerFrameLayout and a ConstraintLayout named wrap. It builds them by inflating
 * that layout or by binding an existing view. Shorter overloads pass DataBindingUtil's default
 * component to the deprecated ones. Those call ViewDataBinding with
 * R.layout.item_skeleton_loader_container_159. The subclass supplies the views in constructor
 * order.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.renralin.views.ShadowView;
import com.renralin.R;

public abstract class ItemSkeletonLoaderContainer159Binding extends ViewDataBinding {
  /**
   * The layout's root LinearLayout, the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ShadowView cardViewWrapContainer;

  /**
   * ShimmerFrameLayout with id shimmerViewContainer; callers start or stop its shimmer through
   * this field.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * ConstraintLayout with id wrap.
   */
  @NonNull
  public final ConstraintLayout wrap;

  /**
   * Arguments are in name order (block, cardViewWrapContainer, shimmerViewContainer, wrap), which
   * here matches their slot order 0 to 3.
   */
  protected ItemSkeletonLoaderContainer159Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ShadowView cardViewWrapContainer, ShimmerFrameLayout shimmerViewContainer, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.cardViewWrapContainer = cardViewWrapContainer;
    this.shimmerViewContainer = shimmerViewContainer;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemSkeletonLoaderContainer159Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkeletonLoaderContainer159Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the view joins root immediately; otherwise the caller must add it.
    return ViewDataBinding.<ItemSkeletonLoaderContainer159Binding>inflateInternal(inflater, R.layout.item_skeleton_loader_container_159, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSkeletonLoaderContainer159Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSkeletonLoaderContainer159Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating without a parent leaves the root's layout_ attributes unapplied.
    return ViewDataBinding.<ItemSkeletonLoaderContainer159Binding>inflateInternal(inflater, R.layout.item_skeleton_loader_container_159, null, false, component);
  }

  public static ItemSkeletonLoaderContainer159Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSkeletonLoaderContainer159Binding bind(@NonNull View view, @Nullable Object component) {
    // Only views inflated from item_skeleton_loader_container_159 can be bound here.
    return (ItemSkeletonLoaderContainer159Binding)bind(component, view, R.layout.item_skeleton_loader_container_159);
  }
}
