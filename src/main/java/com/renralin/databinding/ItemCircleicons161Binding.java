/*
 * Gives typed access to the item_circleicons_161 layout: its block, its container and a
 * RecyclerView, rv. Inflation goes through ViewDataBinding.inflateInternal with
 * R.layout.item_circleicons_161, and bind wraps an existing view of that layout. Each overload
 * without a component fills in DataBindingUtil.getDefaultComponent() and forwards, so each route
 * ends in one of two library calls. The three view fields are final and set once by the subclass
 * constructor.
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

public abstract class ItemCircleicons161Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rv;

  /**
   * A subclass resolves the three views from the inflated tree and passes them in. Argument order
   * must match the parameter order, because block and container are of different types, but the
   * cast happens before this call.
   */
  protected ItemCircleicons161Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ConstraintLayout container, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.container = container;
    this.rv = rv;
  }

  @NonNull
  public static ItemCircleicons161Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through unchanged. With a non-null root and attachToRoot false,
    // root supplies layout params but the view is not added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircleicons161Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCircleicons161Binding>inflateInternal(inflater, R.layout.item_circleicons_161, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCircleicons161Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCircleicons161Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the result detached, and the caller is
    // responsible for placing it.
    return ViewDataBinding.<ItemCircleicons161Binding>inflateInternal(inflater, R.layout.item_circleicons_161, null, false, component);
  }

  public static ItemCircleicons161Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCircleicons161Binding bind(@NonNull View view, @Nullable Object component) {
    // Reuses the binding already stored on view if present, otherwise creates one for
    // item_circleicons_161. The cast assumes the view was inflated from that layout.
    return (ItemCircleicons161Binding)bind(component, view, R.layout.item_circleicons_161);
  }
}
