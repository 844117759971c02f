/*
 * Gives typed access to three views of the item_switch_147 layout: a LinearLayout block, a
 * ColumnConstraintLayout container from the app's card views, and a SwitchCompat. The static
 * inflate overloads create the layout and the bind overloads wrap an existing view. All of them
 * end in ViewDataBinding.inflateInternal or bind with R.layout.item_switch_147. Overloads with no
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.views.card.ColumnConstraintLayout;
import com.renralin.R;

public abstract class ItemSwitch147Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ColumnConstraintLayout container;

  @NonNull
  public final SwitchCompat switchView;

  /**
   * A concrete subclass supplies the three views it located; the final fields keep these
   * references fixed afterwards.
   */
  protected ItemSwitch147Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ColumnConstraintLayout container, SwitchCompat switchView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.container = container;
    this.switchView = switchView;
  }

  @NonNull
  public static ItemSwitch147Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false only borrows root's layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitch147Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSwitch147Binding>inflateInternal(inflater, R.layout.item_switch_147, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSwitch147Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitch147Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false produce a detached tree without parent layout parameters.
    return ViewDataBinding.<ItemSwitch147Binding>inflateInternal(inflater, R.layout.item_switch_147, null, false, component);
  }

  public static ItemSwitch147Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitch147Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from item_switch_147.
    return (ItemSwitch147Binding)bind(component, view, R.layout.item_switch_147);
  }
}
