/*
 * Exposes the views of the item_container_flex_with_shadow layout as five final fields. These are
 * the outer block, a CardCustomView card, a MaterialCardView cardInner, and two ConstraintLayouts,
 * container and wrap. The inflate overloads create the tree from
 * R.layout.item_container_flex_with_shadow through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a tree that already exists. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to their component-taking twins.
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

import com.google.android.material.card.MaterialCardView;
import com.renralin.views.card.CardCustomView;
import com.renralin.R;

public abstract class ItemContainerFlexWithShadowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final CardCustomView card;

  @NonNull
  public final MaterialCardView cardInner;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ConstraintLayout wrap;

  /**
   * Parameters are block, card, cardInner, container, wrap in that order. container and wrap share
   * a type, so swapping them at the call site would compile but point each field at the wrong
   * view.
   */
  protected ItemContainerFlexWithShadowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, CardCustomView card, MaterialCardView cardInner, ConstraintLayout container, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.card = card;
    this.cardInner = cardInner;
    this.container = container;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemContainerFlexWithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Arguments pass straight through. attachToRoot true adds the view to root and so requires a
    // non-null root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerFlexWithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContainerFlexWithShadowBinding>inflateInternal(inflater, R.layout.item_container_flex_with_shadow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerFlexWithShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContainerFlexWithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root. The caller must add it to a
    // container before it is shown.
    return ViewDataBinding.<ItemContainerFlexWithShadowBinding>inflateInternal(inflater, R.layout.item_container_flex_with_shadow, null, false, component);
  }

  public static ItemContainerFlexWithShadowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContainerFlexWithShadowBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the binding already set on view if there is one, otherwise builds one for
    // item_container_flex_with_shadow. The cast depends on the view being from that layout.
    return (ItemContainerFlexWithShadowBinding)bind(component, view, R.layout.item_container_flex_with_shadow);
  }
}
