/*
 * Holds the RecyclerView named rv and the TextView named title from item_search_group. Bindings
 * are made either by inflating that layout or by wrapping a view already inflated from it. The
 * shorter overloads fill in DataBindingUtil's default component and forward to the deprecated
 * ones. The deprecated ones call ViewDataBinding with R.layout.item_search_group.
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
import androidx.recyclerview.widget.RecyclerView;
import com.renralin.R;

/**
 * Views of item_search_group (a titled group of search results), in the shape the data-binding compiler generates.
 */
public abstract class ItemSearchGroupBinding extends ViewDataBinding {

  /**
   * The nested list; it is a RecyclerView, so it needs its own adapter and layout manager before
   * it shows anything.
   */
  @NonNull
  public final RecyclerView rv;

  /**
   * Text view with id title, exposed for callers to set the group's heading.
   */
  @NonNull
  public final TextView title;

  /**
   * Stores the two views a subclass located in the inflated hierarchy; the references never change
   * afterwards.
   */
  protected ItemSearchGroupBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rv = rv;
    this.title = title;
  }

  @NonNull
  public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was set on DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the view is added to root at once; with false, root only provides
    // layout parameters.
    return ViewDataBinding.<ItemSearchGroupBinding>inflateInternal(inflater, R.layout.item_search_group, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing no parent drops the root element's layout_ attributes, because no LayoutParams can
    // be built for them.
    return ViewDataBinding.<ItemSearchGroupBinding>inflateInternal(inflater, R.layout.item_search_group, null, false, component);
  }

  public static ItemSearchGroupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchGroupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for views inflated from item_search_group.
    return (ItemSearchGroupBinding)bind(component, view, R.layout.item_search_group);
  }
}
