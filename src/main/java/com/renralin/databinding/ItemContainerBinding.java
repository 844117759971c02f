/*
 * Binds the item_container layout, which exposes no view fields. Callers reach the layout only
 * through the root view held by ViewDataBinding. The inflate overloads call inflateInternal with
 * R.layout.item_container. bind wraps a view already built from it. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and forward.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Views of item_container (fields: none), in the shape the data-binding compiler generates.
 */
public abstract class ItemContainerBinding extends ViewDataBinding {
  /**
   * There are no views to store, so the constructor only forwards to the base class.
   */
  protected ItemContainerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super( _bindingComponent,  _root,  _localFieldCount);
  }

  @NonNull
  public static ItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root, so root must not be null in that case.
    return ViewDataBinding.<ItemContainerBinding>inflateInternal(inflater, R.layout.item_container, root, attachToRoot, component);
  }

  @NonNull
  public static ItemContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // somewhere.
    return ViewDataBinding.<ItemContainerBinding>inflateInternal(inflater, R.layout.item_container, null, false, component);
  }

  public static ItemContainerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemContainerBinding bind(@NonNull View view, @Nullable Object component) {
    // Gives back the binding already set on view if one exists, otherwise makes one for
    // item_container. The cast holds only for views of that layout.
    return (ItemContainerBinding)bind(component, view, R.layout.item_container);
  }
}
