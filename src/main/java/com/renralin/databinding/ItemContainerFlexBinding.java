/*
 * Holds typed references into the item_container_flex layout: the outer block, a ShadowView named
 * cardViewWrapContainer, and an inner ConstraintLayout, wrap. The inflate overloads inflate
 * R.layout.item_container_flex through ViewDataBinding.inflateInternal. The bind overloads attach
 * to a view already built from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward, so only two library calls do the work.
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

import com.renralin.views.ShadowView;
import com.renralin.R;

public abstract class ItemContainerFlexBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ShadowView cardViewWrapContainer;

  @NonNull
  public final ConstraintLayout wrap;

  /**
   * A subclass resolves and casts the three views before calling this. Each field is final, so it
   * keeps the view it gets here for the binding's lifetime.
   */
  protected ItemContainerFlexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ShadowView cardViewWrapContainer, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.cardViewWrapContainer = cardViewWrapContainer;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemContainerFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot are forwarded as given. attachToRoot true adds the inflated view to
    // root and needs a non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContainerFlexBinding>inflateInternal(inflater, R.layout.item_container_flex, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, no attach: the returned root is detached and without parent-derived layout params
    // until the caller adds it.
    return ViewDataBinding.<ItemContainerFlexBinding>inflateInternal(inflater, R.layout.item_container_flex, null, false, component);
  }

  public static ItemContainerFlexBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContainerFlexBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to view when present, else creates one for
    // item_container_flex. The cast is valid only for views of that layout.
    return (ItemContainerFlexBinding)bind(component, view, R.layout.item_container_flex);
  }
}
