/*
 * Holds typed references to the three views of the item_scrolllist_148 layout and creates them,
 * either by inflating that layout or by binding a view that is already inflated. The shorter
 * inflate and bind overloads pass DataBindingUtil's default component on to the longer ones. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.item_scrolllist_148. A concrete
 * subclass fills the final fields through the protected constructor.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Abstract, so callers always get a subclass instance from inflate or bind and never construct one
 * directly.
 */
public abstract class ItemScrolllist148Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rv;

  /**
   * The fields are final and set only here, so they keep pointing at the views found when the
   * binding was made.
   */
  protected ItemScrolllist148Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ConstraintLayout container, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.container = container;
    this.rv = rv;
  }

  @NonNull
  public static ItemScrolllist148Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // getDefaultComponent returns the component set globally on DataBindingUtil, or null when none
    // was set; either value is passed on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScrolllist148Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters, and the caller must add
    // the returned root view to a parent itself.
    return ViewDataBinding.<ItemScrolllist148Binding>inflateInternal(inflater, R.layout.item_scrolllist_148, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScrolllist148Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScrolllist148Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root element's layout_ attributes have no parent to build
    // LayoutParams from, so they are dropped.
    return ViewDataBinding.<ItemScrolllist148Binding>inflateInternal(inflater, R.layout.item_scrolllist_148, null, false, component);
  }

  public static ItemScrolllist148Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScrolllist148Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from item_scrolllist_148, so that the base bind builds
    // this binding type for it.
    return (ItemScrolllist148Binding)bind(component, view, R.layout.item_scrolllist_148);
  }
}
