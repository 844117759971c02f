/*
 * Gives typed access to the item_dropdown_149 layout through a single TextView field, text. The
 * inflate overloads create the tree and the bind overloads wrap an existing one. The short forms
 * fill in DataBindingUtil's default component and forward to the component-taking forms, which
 * pass R.layout.item_dropdown_149 to ViewDataBinding. ItemDropdown149BindingImpl below finds the
 * view and passes it to the protected constructor.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ItemDropdown149Binding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and marked non-null, so it can be used without a null check
   * once inflate or bind has returned.
   */
  @NonNull
  public final TextView text;

  protected ItemDropdown149Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static ItemDropdown149Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when the app has not set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropdown149Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view joins root. When it is false, root lends only
    // layout parameters.
    return ViewDataBinding.<ItemDropdown149Binding>inflateInternal(inflater, R.layout.item_dropdown_149, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDropdown149Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDropdown149Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a parentless tree.
    return ViewDataBinding.<ItemDropdown149Binding>inflateInternal(inflater, R.layout.item_dropdown_149, null, false, component);
  }

  public static ItemDropdown149Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDropdown149Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the lookup which binding class to build for the view, and the result is
    // cast to this type.
    return (ItemDropdown149Binding)bind(component, view, R.layout.item_dropdown_149);
  }
}
