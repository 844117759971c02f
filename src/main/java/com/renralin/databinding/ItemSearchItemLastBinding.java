/*
 * Holds the card, image and title views of item_search_item_last, the same set as
 * ItemSearchItemBinding except that it has no decor field. Bindings come from inflating the layout
 * or wrapping an already inflated view. The short overloads add DataBindingUtil's default
 * component and forward. The long ones call ViewDataBinding with R.layout.item_search_item_last.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renralin.R;

/**
 * Views of item_search_item_last (the last search result of a group, without divider), in the shape the data-binding compiler generates.
 */
public abstract class ItemSearchItemLastBinding extends ViewDataBinding {

  /**
   * Row container with id card; code shared with ItemSearchItemBinding can use it the same way.
   */
  @NonNull
  public final ConstraintLayout card;

  /**
   * The result's image view, filled by whoever binds the row.
   */
  @NonNull
  public final ImageView image;

  /**
   * Text view with the result's title.
   */
  @NonNull
  public final TextView title;

  /**
   * Stores the three views a subclass found. Because there is no decor parameter, shared code
   * cannot treat the two binding types as one.
   */
  protected ItemSearchItemLastBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout card, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ItemSearchItemLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the default component, null unless one was set, to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchItemLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Setting attachToRoot to true adds the new view to root, and adding it again elsewhere would
    // fail because it already has a parent.
    return ViewDataBinding.<ItemSearchItemLastBinding>inflateInternal(inflater, R.layout.item_search_item_last, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchItemLastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchItemLastBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is used, so the root's layout_ attributes are not turned into LayoutParams.
    return ViewDataBinding.<ItemSearchItemLastBinding>inflateInternal(inflater, R.layout.item_search_item_last, null, false, component);
  }

  public static ItemSearchItemLastBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchItemLastBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_search_item_last.
    return (ItemSearchItemLastBinding)bind(component, view, R.layout.item_search_item_last);
  }
}
