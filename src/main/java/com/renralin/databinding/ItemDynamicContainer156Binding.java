/*
 * Gives typed access to the item_dynamic_container_156 layout through three views: the root
 * LinearLayout block, the ShadowView cardViewWrapContainer, and the ConstraintLayout wrap. Callers
 * get an instance from inflate, which builds the tree from R.layout.item_dynamic_container_156, or
 * from bind, which wraps a tree that already exists. The short overloads supply DataBindingUtil's
 * default component, which may be null, and delegate to the deprecated component-taking overloads.
 * ItemDynamicContainer156BindingImpl below resolves the three views and passes them to the
 * protected constructor in the fixed order it declares.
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

public abstract class ItemDynamicContainer156Binding extends ViewDataBinding {
  /**
   * This is the layout's root, found at index 0 of the implementation's binding array.
   */
  @NonNull
  public final LinearLayout block;

  /**
   * The card wrapper, found through its id R.id.cardViewWrapContainer.
   */
  @NonNull
  public final ShadowView cardViewWrapContainer;

  /**
   * A ConstraintLayout found through R.id.wrap.
   */
  @NonNull
  public final ConstraintLayout wrap;

  /**
   * Subclasses must pass the views in this order (block, cardViewWrapContainer, wrap). Types catch
   * a swap of different view classes, but not a swap of two views of the same class.
   */
  protected ItemDynamicContainer156Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ShadowView cardViewWrapContainer, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.cardViewWrapContainer = cardViewWrapContainer;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemDynamicContainer156Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicContainer156Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view is added to root or only sized with root's layout
    // parameters.
    return ViewDataBinding.<ItemDynamicContainer156Binding>inflateInternal(inflater, R.layout.item_dynamic_container_156, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDynamicContainer156Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDynamicContainer156Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated without a parent, so it gets no parent-supplied layout parameters.
    return ViewDataBinding.<ItemDynamicContainer156Binding>inflateInternal(inflater, R.layout.item_dynamic_container_156, null, false, component);
  }

  public static ItemDynamicContainer156Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDynamicContainer156Binding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the ViewDataBinding that the lookup returns for the item_dynamic_container_156
    // layout id.
    return (ItemDynamicContainer156Binding)bind(component, view, R.layout.item_dynamic_container_156);
  }
}
