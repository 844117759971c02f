/*
 * Holds four views of item_search_item: a ConstraintLayout card, a plain View decor, an ImageView
 * and a TextView title. Instances come from inflating the layout or from binding an existing view.
 * The shorter overloads pass DataBindingUtil's default component to the deprecated ones. Those
 * call ViewDataBinding.inflateInternal or bind with R.layout.item_search_item.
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
 * Views of item_search_item (one search result with its divider), in the shape the data-binding compiler generates.
 */
public abstract class ItemSearchItemBinding extends ViewDataBinding {

  /**
   * Container with id card, the usual target for click handling on the row.
   */
  @NonNull
  public final ConstraintLayout card;

  /**
   * Plain View typed as View, so only View-level properties are available without a cast.
   */
  @NonNull
  public final View decor;

  /**
   * Image view for the result; loading an image into it is left to the caller.
   */
  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  /**
   * Parameters are in name order (card, decor, image, title), and a subclass must pass matching
   * views in that order.
   */
  protected ItemSearchItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout card, View decor, ImageView image, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.card = card;
    this.decor = decor;
    this.image = image;
    this.title = title;
  }

  @NonNull
  public static ItemSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Adds the default component, possibly null, and forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the caller must add the returned root view to a parent itself.
    return ViewDataBinding.<ItemSearchItemBinding>inflateInternal(inflater, R.layout.item_search_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSearchItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, so root-level layout_ attributes are not applied.
    return ViewDataBinding.<ItemSearchItemBinding>inflateInternal(inflater, R.layout.item_search_item, null, false, component);
  }

  public static ItemSearchItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for views inflated from item_search_item; other layouts do not yield this type.
    return (ItemSearchItemBinding)bind(component, view, R.layout.item_search_item);
  }
}
