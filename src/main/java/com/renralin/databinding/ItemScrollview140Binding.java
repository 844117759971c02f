/*
 * Holds typed references to the four views of item_scrollview_140, the same set as the scroll-list
 * item plus a plain View named clickForeground. The shorter inflate and bind overloads add
 * DataBindingUtil's default component and delegate to the longer ones. Those inflate or bind
 * R.layout.item_scrollview_140 through ViewDataBinding. A subclass supplies the views through the
 * protected constructor.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ItemScrollview140Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  /**
   * Typed only as View, so callers needing a specific subclass must cast it themselves.
   */
  @NonNull
  public final View clickForeground;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RecyclerView rv;

  /**
   * Parameters arrive in name order (block, clickForeground, container, rv), which differs from
   * their slot order in the bindings array.
   */
  protected ItemScrollview140Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, View clickForeground, ConstraintLayout container, RecyclerView rv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.clickForeground = clickForeground;
    this.container = container;
    this.rv = rv;
  }

  @NonNull
  public static ItemScrollview140Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which may be null, to the deprecated overload that does the
    // work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScrollview140Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root immediately, and adding it
    // again elsewhere would fail because it already has a parent.
    return ViewDataBinding.<ItemScrollview140Binding>inflateInternal(inflater, R.layout.item_scrollview_140, root, attachToRoot, component);
  }

  @NonNull
  public static ItemScrollview140Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemScrollview140Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false attach produce a detached view whose root layout_ attributes are not
    // applied.
    return ViewDataBinding.<ItemScrollview140Binding>inflateInternal(inflater, R.layout.item_scrollview_140, null, false, component);
  }

  public static ItemScrollview140Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemScrollview140Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from item_scrollview_140, so that the base bind returns this
    // binding type.
    return (ItemScrollview140Binding)bind(component, view, R.layout.item_scrollview_140);
  }
}
