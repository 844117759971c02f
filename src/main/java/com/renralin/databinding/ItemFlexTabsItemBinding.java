/*
 * Gives typed access to the item_flex_tabs_item layout through two views: the FrameLayout
 * contentTabItem and a ProgressBar. The inflate overloads build the tree from
 * R.layout.item_flex_tabs_item, and the bind overloads wrap a tree inflated earlier. The short
 * overloads supply DataBindingUtil's default component and delegate to the deprecated overloads
 * that take it directly. The protected constructor receives both views, already resolved, in the
 * order contentTabItem then progressBar.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ItemFlexTabsItemBinding extends ViewDataBinding {
  /**
   * A FrameLayout made available as a container for tab content.
   */
  @NonNull
  public final FrameLayout contentTabItem;

  /**
   * Kept alongside the content frame, so callers can control both through one binding.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Subclasses must pass the FrameLayout first and the ProgressBar second. _localFieldCount sizes
   * the base class's observer table.
   */
  protected ItemFlexTabsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentTabItem, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTabItem = contentTabItem;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ItemFlexTabsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null until the app registers one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlexTabsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the view is added to root or only given root's layout
    // parameters.
    return ViewDataBinding.<ItemFlexTabsItemBinding>inflateInternal(inflater, R.layout.item_flex_tabs_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlexTabsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlexTabsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a root the inflated tree is returned unattached.
    return ViewDataBinding.<ItemFlexTabsItemBinding>inflateInternal(inflater, R.layout.item_flex_tabs_item, null, false, component);
  }

  public static ItemFlexTabsItemBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlexTabsItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup keyed by R.layout.item_flex_tabs_item returns a ViewDataBinding, which is cast
    // down to this type.
    return (ItemFlexTabsItemBinding)bind(component, view, R.layout.item_flex_tabs_item);
  }
}
