/*
 * Gives typed access to the item_base_empty layout through one TextView field, visit, and declares
 * no data variables. An instance comes from an inflate overload, which builds the tree from
 * R.layout.item_base_empty, or from bind on a root that is already inflated.
 * ItemBaseEmptyBindingImpl finds the TextView and passes it to the protected constructor.
 * Overloads without a component argument forward DataBindingUtil.getDefaultComponent().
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
 * Views of item_base_empty (fields: none), in the shape the data-binding compiler generates.
 */
public abstract class ItemBaseEmptyBinding extends ViewDataBinding {
  /**
   * The empty row's text; the older search lists underline it and open help from it.
   */
  @NonNull
  public final TextView visit;

  /**
   * visit is final and assigned only here; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemBaseEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView visit) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.visit = visit;
  }

  @NonNull
  public static ItemBaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only lends layout parameters; with true, the new tree is added
    // to it.
    return ViewDataBinding.<ItemBaseEmptyBinding>inflateInternal(inflater, R.layout.item_base_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add the returned root to a container.
    return ViewDataBinding.<ItemBaseEmptyBinding>inflateInternal(inflater, R.layout.item_base_empty, null, false, component);
  }

  public static ItemBaseEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for item_base_empty on the view and casts it to this type.
    return (ItemBaseEmptyBinding)bind(component, view, R.layout.item_base_empty);
  }
}
