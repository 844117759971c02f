/*
 * Abstract holder for item_view_139 that exposes the block LinearLayout, the
 * ColumnConstraintLayout container and the RelativeLayout parent, plus static inflate and bind
 * helpers. Overloads without a component take DataBindingUtil's default and delegate. The
 * overloads with a component call inflateInternal or bind with the item_view_139 id and cast the
 * result to this type. The fields are final and set once by the protected constructor that the
 * subclass calls.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.views.card.ColumnConstraintLayout;

public abstract class ItemView139Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ColumnConstraintLayout container;

  @NonNull
  public final RelativeLayout parent;

  protected ItemView139Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ColumnConstraintLayout container, RelativeLayout parent) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.block = block;
    this.container = container;
    this.parent = parent;
  }

  @NonNull
  public static ItemView139Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root at once, while false only uses root for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemView139Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemView139Binding>inflateInternal(inflater, R.layout.item_view_139,
        root, attachToRoot, component);
  }

  @NonNull
  public static ItemView139Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemView139Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemView139Binding>inflateInternal(inflater, R.layout.item_view_139,
        null, false, component);
  }

  public static ItemView139Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemView139Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding mapper which binding to construct for the given view.
    return (ItemView139Binding)bind(component, view, R.layout.item_view_139);
  }
}
