/*
 * Gives typed access to two TextViews of item_base_no_internet, visit and button, and declares no
 * data variables. Instances come from the inflate overloads, which build the tree from
 * R.layout.item_base_no_internet, or from bind on a root that is already inflated.
 * ItemBaseNoInternetBindingImpl finds the views and passes them to the protected constructor.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to their
 * twins.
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
 * Views of item_base_no_internet (fields: none), in the shape the data-binding compiler generates.
 */
public abstract class ItemBaseNoInternetBinding extends ViewDataBinding {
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
   * Fields are final and assigned only here; the subclass must pass visit first and button second.
   */
  protected ItemBaseNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView visit, TextView button) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.visit = visit;
    this.button = button;
  }

  @NonNull
  public static ItemBaseNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the new tree becomes
    // its child.
    return ViewDataBinding.<ItemBaseNoInternetBinding>inflateInternal(inflater, R.layout.item_base_no_internet, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseNoInternetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the returned root stays detached until the caller adds it.
    return ViewDataBinding.<ItemBaseNoInternetBinding>inflateInternal(inflater, R.layout.item_base_no_internet, null, false, component);
  }

  public static ItemBaseNoInternetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for item_base_no_internet on the view, then casts it to this
    // type.
    return (ItemBaseNoInternetBinding)bind(component, view, R.layout.item_base_no_internet);
  }
}
