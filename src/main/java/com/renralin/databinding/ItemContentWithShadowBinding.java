/*
 * Exposes the item_content_with_shadow layout as four final view fields. These are block, a
 * ShadowView named cardViewWrapContainer, container, and a TextView named text. The inflate
 * overloads build the tree from R.layout.item_content_with_shadow through
 * ViewDataBinding.inflateInternal. The bind overloads wrap an existing tree. The overloads that
 * take no component insert DataBindingUtil.getDefaultComponent() and delegate, so every route ends
 * in inflateInternal or the base bind.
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

import com.renralin.views.ShadowView;
import com.renralin.R;

public abstract class ItemContentWithShadowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ShadowView cardViewWrapContainer;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView text;

  /**
   * Views arrive in the order block, cardViewWrapContainer, container, text, and each final field
   * is set once here. A subclass must cast the views to these types before calling.
   */
  protected ItemContentWithShadowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ShadowView cardViewWrapContainer, ConstraintLayout container, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.cardViewWrapContainer = cardViewWrapContainer;
    this.container = container;
    this.text = text;
  }

  @NonNull
  public static ItemContentWithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through. attachToRoot true adds the new view to root, which must
    // then exist.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentWithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemContentWithShadowBinding>inflateInternal(inflater, R.layout.item_content_with_shadow, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContentWithShadowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemContentWithShadowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the caller gets a detached root and must add it to the
    // hierarchy.
    return ViewDataBinding.<ItemContentWithShadowBinding>inflateInternal(inflater, R.layout.item_content_with_shadow, null, false, component);
  }

  public static ItemContentWithShadowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContentWithShadowBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding already attached to view, or else builds one for
    // item_content_with_shadow. The cast holds only for views of that layout.
    return (ItemContentWithShadowBinding)bind(component, view, R.layout.item_content_with_shadow);
  }
}
