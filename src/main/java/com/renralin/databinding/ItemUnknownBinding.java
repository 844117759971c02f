/*
 * Abstract holder for the unknown item layout that exposes the text view and the wrap
 * ConstraintLayout and provides static inflate and bind entry points. Each overload without a
 * component fetches DataBindingUtil's default one and delegates to its partner, which calls
 * inflateInternal or bind with the item_unknown layout id. The subclass fills the fields through
 * the protected constructor.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ItemUnknownBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  @NonNull
  public final ConstraintLayout wrap;

  protected ItemUnknownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, ConstraintLayout wrap) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.textView = textView;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Fetching the default component here keeps the deprecated overload as the single place that
    // names the layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUnknownBinding>inflateInternal(inflater, R.layout.item_unknown,
        root, attachToRoot, component);
  }

  @NonNull
  public static ItemUnknownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemUnknownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view, so the caller has to add it
    // to a parent itself.
    return ViewDataBinding.<ItemUnknownBinding>inflateInternal(inflater, R.layout.item_unknown,
        null, false, component);
  }

  public static ItemUnknownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemUnknownBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemUnknownBinding)bind(component, view, R.layout.item_unknown);
  }
}
