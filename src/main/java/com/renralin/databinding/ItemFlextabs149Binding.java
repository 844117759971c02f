/*
 * Gives typed access to three views of item_flextabs_149 and routes every inflate and bind
 * overload to that one layout id. The views are the block root, the container ConstraintLayout and
 * a tabs LinearLayout. The overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated ones.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ItemFlextabs149Binding extends ViewDataBinding {
  /**
   * block and tabs share the LinearLayout type, so only the constructor's argument order decides
   * which is which.
   */
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout tabs;

  /**
   * Subclasses hand in the views already found in the inflated tree.
   */
  protected ItemFlextabs149Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ConstraintLayout container, LinearLayout tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.container = container;
    this.tabs = tabs;
  }

  @NonNull
  public static ItemFlextabs149Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, passing root and attachToRoot through unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlextabs149Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlextabs149Binding>inflateInternal(inflater, R.layout.item_flextabs_149, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlextabs149Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlextabs149Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is returned unattached.
    return ViewDataBinding.<ItemFlextabs149Binding>inflateInternal(inflater, R.layout.item_flextabs_149, null, false, component);
  }

  public static ItemFlextabs149Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlextabs149Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is item_flextabs_149.
    return (ItemFlextabs149Binding)bind(component, view, R.layout.item_flextabs_149);
  }
}
