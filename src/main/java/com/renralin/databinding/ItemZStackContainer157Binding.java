/*
 * Abstract holder for item_z_stack_container_157 that exposes the block LinearLayout, the
 * ShadowView cardViewWrapContainer and the wrap ConstraintLayout, with static inflate and bind
 * helpers. Overloads without a component take DataBindingUtil's default and forward. The overloads
 * with a component call inflateInternal or bind using the item_z_stack_container_157 id and cast
 * the result to this type. The protected constructor passes the component, root and local field
 * count to ViewDataBinding and stores the three views as final fields.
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
import com.renralin.views.ShadowView;

public abstract class ItemZStackContainer157Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ShadowView cardViewWrapContainer;

  @NonNull
  public final ConstraintLayout wrap;

  protected ItemZStackContainer157Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout block, ShadowView cardViewWrapContainer,
      ConstraintLayout wrap) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.block = block;
    this.cardViewWrapContainer = cardViewWrapContainer;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemZStackContainer157Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fetching the default component here routes this call through the single overload that names
    // the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemZStackContainer157Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemZStackContainer157Binding>inflateInternal(inflater, R.layout.item_z_stack_container_157,
        root, attachToRoot, component);
  }

  @NonNull
  public static ItemZStackContainer157Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemZStackContainer157Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemZStackContainer157Binding>inflateInternal(inflater, R.layout.item_z_stack_container_157,
        null, false, component);
  }

  public static ItemZStackContainer157Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemZStackContainer157Binding bind(@NonNull View view, @Nullable Object component) {
    // Binding works on the views already present under view rather than inflating new ones.
    return (ItemZStackContainer157Binding)bind(component, view, R.layout.item_z_stack_container_157);
  }
}
