/*
 * Gives typed, non-null references to the three views of the item_phone_code_165 layout: block, a
 * ColumnConstraintLayout and a PinView. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_phone_code_165, and the bind overloads wrap a
 * root view that is already inflated. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). ItemPhoneCode165BindingImpl fills the fields and sets the
 * line color of pin.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chaos.view.PinView;
import com.renralin.R;
import com.renralin.views.card.ColumnConstraintLayout;

public abstract class ItemPhoneCode165Binding extends ViewDataBinding {
  /**
   * Root view of the layout; the implementation fills it from slot 0.
   */
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ColumnConstraintLayout container;

  /**
   * The implementation calls setLineColor on this view with true each time its bindings run.
   */
  @NonNull
  public final PinView pin;

  /**
   * Stores the three views in their fields; ItemPhoneCode165BindingImpl passes 0 observable
   * fields.
   */
  protected ItemPhoneCode165Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ColumnConstraintLayout container, PinView pin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.container = container;
    this.pin = pin;
  }

  @NonNull
  public static ItemPhoneCode165Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneCode165Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If root is null, LayoutInflater ignores attachToRoot.
    return (ItemPhoneCode165Binding)ViewDataBinding.<ItemPhoneCode165Binding>inflateInternal(inflater, R.layout.item_phone_code_165, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhoneCode165Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhoneCode165Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the returned root.
    return (ItemPhoneCode165Binding)ViewDataBinding.<ItemPhoneCode165Binding>inflateInternal(inflater, R.layout.item_phone_code_165, null, false, component);
  }

  public static ItemPhoneCode165Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhoneCode165Binding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the view must already be the root of an inflated
    // item_phone_code_165 layout.
    return (ItemPhoneCode165Binding)bind(component, view, R.layout.item_phone_code_165);
  }
}
