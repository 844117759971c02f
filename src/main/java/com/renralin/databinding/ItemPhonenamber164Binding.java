/*
 * Gives typed, non-null references to the views of the item_phonenamber_164 layout: a
 * CountryCodePicker, a TextInputEditText, the ConstraintLayout phoneWrap, a ColumnConstraintLayout
 * and block. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_phonenamber_164, and the bind overloads wrap a root view that is already inflated.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The class
 * is abstract, so a subclass built from an inflated view must supply the five views through the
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.hbb20.CountryCodePicker;
import com.renralin.R;
import com.renralin.views.card.ColumnConstraintLayout;

public abstract class ItemPhonenamber164Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  /**
   * CountryCodePicker from the com.hbb20 library.
   */
  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final ColumnConstraintLayout container;

  /**
   * Material text field; this class only holds the reference and reads or writes no text.
   */
  @NonNull
  public final TextInputEditText editTextCarrierNumber;

  @NonNull
  public final ConstraintLayout phoneWrap;

  /**
   * Only subclasses call this; each view argument is stored in its field, and _localFieldCount is
   * passed to ViewDataBinding unchanged.
   */
  protected ItemPhonenamber164Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, CountryCodePicker ccp, ColumnConstraintLayout container,
      TextInputEditText editTextCarrierNumber, ConstraintLayout phoneWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.ccp = ccp;
    this.container = container;
    this.editTextCarrierNumber = editTextCarrierNumber;
    this.phoneWrap = phoneWrap;
  }

  @NonNull
  public static ItemPhonenamber164Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; if root is null, LayoutInflater ignores attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhonenamber164Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemPhonenamber164Binding)ViewDataBinding.<ItemPhonenamber164Binding>inflateInternal(inflater, R.layout.item_phonenamber_164, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPhonenamber164Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPhonenamber164Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is not attached and gets no layout params from
    // a parent.
    return (ItemPhonenamber164Binding)ViewDataBinding.<ItemPhonenamber164Binding>inflateInternal(inflater, R.layout.item_phonenamber_164, null, false, component);
  }

  public static ItemPhonenamber164Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPhonenamber164Binding bind(@NonNull View view, @Nullable Object component) {
    // No inflation happens here; the view must already be the root of an inflated
    // item_phonenamber_164 layout.
    return (ItemPhonenamber164Binding)bind(component, view, R.layout.item_phonenamber_164);
  }
}
