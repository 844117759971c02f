/*
 * Gives typed access to two TextViews of item_base_exception, visit and button, and declares no
 * data variables. An instance comes from an inflate overload, which builds the tree from
 * R.layout.item_base_exception, or from bind on a root that is already inflated.
 * ItemBaseExceptionBindingImpl finds both views and passes them to the protected constructor. Each
 * overload without a component argument forwards DataBindingUtil.getDefaultComponent().
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Views of item_base_exception (fields: none), in the shape the data-binding compiler generates.
 */
public abstract class ItemBaseExceptionBinding extends ViewDataBinding {
  /**
   * The row's help link; the older share lists open help from it.
   */
  @NonNull
  public final TextView visit;

  /**
   * The row's try-again button.
   */
  @NonNull
  public final TextView button;

  /**
   * Both fields are final and set only here; the views must arrive as visit then button, since
   * they share one type.
   */
  protected ItemBaseExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView visit, TextView button) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.visit = visit;
    this.button = button;
  }

  @NonNull
  public static ItemBaseExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false uses root for layout parameters
    // only.
    return ViewDataBinding.<ItemBaseExceptionBinding>inflateInternal(inflater, R.layout.item_base_exception, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemBaseExceptionBinding>inflateInternal(inflater, R.layout.item_base_exception, null, false, component);
  }

  public static ItemBaseExceptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseExceptionBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for item_base_exception on the view and casts it to this type.
    return (ItemBaseExceptionBinding)bind(component, view, R.layout.item_base_exception);
  }
}
