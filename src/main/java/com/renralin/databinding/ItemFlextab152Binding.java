/*
 * Holds typed references to the item_flextab_152 views and provides inflate and bind factories:
 * the block root, the wrap ConstraintLayout, a RecyclerView and a FrameLayout container. The
 * overloads without a component fill in DataBindingUtil's default component and reach
 * inflateInternal with this layout id. bind does the same through the base bind.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ItemFlextab152Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final RecyclerView parentRecyclerView;

  @NonNull
  public final FrameLayout viewPagerContainer;

  @NonNull
  public final ConstraintLayout wrap;

  /**
   * The local field count is passed to the base class, and the views are stored as given and never
   * reassigned.
   */
  protected ItemFlextab152Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, RecyclerView parentRecyclerView, FrameLayout viewPagerContainer, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.parentRecyclerView = parentRecyclerView;
    this.viewPagerContainer = viewPagerContainer;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemFlextab152Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new view to root, while false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlextab152Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFlextab152Binding>inflateInternal(inflater, R.layout.item_flextab_152, root, attachToRoot, component);
  }

  @NonNull
  public static ItemFlextab152Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemFlextab152Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attach, so the caller must add the returned root view itself.
    return ViewDataBinding.<ItemFlextab152Binding>inflateInternal(inflater, R.layout.item_flextab_152, null, false, component);
  }

  public static ItemFlextab152Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFlextab152Binding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from item_flextab_152, since the lookup is keyed by that
    // layout id.
    return (ItemFlextab152Binding)bind(component, view, R.layout.item_flextab_152);
  }
}
