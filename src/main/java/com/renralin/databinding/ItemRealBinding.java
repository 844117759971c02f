/*
 * Abstract binding for item_real. It has no view fields and no variables, only static inflate and
 * bind entry points. The overloads without a component pass DataBindingUtil's default component to
 * their deprecated siblings, which call the ViewDataBinding helpers with this layout id.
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

public abstract class ItemRealBinding extends ViewDataBinding {
  /**
   * There are no view fields, so the only view reachable through this type is the root from
   * getRoot().
   */
  protected ItemRealBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ItemRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_real, attaching it to root when attachToRoot is true.
    return ViewDataBinding.<ItemRealBinding>inflateInternal(inflater, R.layout.item_real, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent, so the returned root is detached and has no parent layout params.
    return ViewDataBinding.<ItemRealBinding>inflateInternal(inflater, R.layout.item_real, null, false, component);
  }

  public static ItemRealBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRealBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is an item_real root.
    return (ItemRealBinding)bind(component, view, R.layout.item_real);
  }
}
