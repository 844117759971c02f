/*
 * Holds the single TextView named visit from item_search_empty and creates the binding by
 * inflating that layout or by wrapping an existing view. Each shorter overload supplies
 * DataBindingUtil's default component and delegates. The longer overloads call
 * ViewDataBinding.inflateInternal or bind with R.layout.item_search_empty.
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
 * Views of item_search_empty (the search list's nothing-found row with its help link), in the shape the data-binding compiler generates.
 */
public abstract class ItemSearchEmptyBinding extends ViewDataBinding {

  /**
   * Final reference to the text view with id visit. Any listener or text change goes through this
   * field.
   */
  @NonNull
  public final TextView visit;

  /**
   * A subclass passes the view it located, and this constructor only stores it.
   */
  protected ItemSearchEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView visit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.visit = visit;
  }

  @NonNull
  public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The default component is whatever was last set on DataBindingUtil, or null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, the caller is responsible for adding the returned root to a
    // parent.
    return ViewDataBinding.<ItemSearchEmptyBinding>inflateInternal(inflater, R.layout.item_search_empty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A detached inflate with no parent, so the root's layout_ width and height attributes are not
    // turned into LayoutParams.
    return ViewDataBinding.<ItemSearchEmptyBinding>inflateInternal(inflater, R.layout.item_search_empty, null, false, component);
  }

  public static ItemSearchEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchEmptyBinding bind(@NonNull View view, @Nullable Object component) {
    // Relies on view having been inflated from item_search_empty for the cast to hold.
    return (ItemSearchEmptyBinding)bind(component, view, R.layout.item_search_empty);
  }
}
