/*
 * Declares the base binding for bottom_dialog_dropdown, which has no view fields and no variables,
 * along with factories that inflate the layout or attach to its existing root. Each factory ends
 * in ViewDataBinding's inflateInternal or bind with R.layout.bottom_dialog_dropdown. The short
 * factories first supply DataBindingUtil's default component.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Views of bottom_dialog_dropdown (fields: none), in the shape the data-binding compiler generates.
 */
public abstract class BottomDialogDropdownBinding extends ViewDataBinding {
  /**
   * Takes no view references, so callers reach the layout only through getRoot().
   */
  protected BottomDialogDropdownBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super( _bindingComponent,  _root,  _localFieldCount);
  }

  @NonNull
  public static BottomDialogDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomDialogDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is null there is no parent to attach to, and the inflated view gets no parent
    // layout parameters.
    return ViewDataBinding.<BottomDialogDropdownBinding>inflateInternal(inflater, R.layout.bottom_dialog_dropdown, root, attachToRoot, component);
  }

  @NonNull
  public static BottomDialogDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BottomDialogDropdownBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Always inflates detached from any parent.
    return ViewDataBinding.<BottomDialogDropdownBinding>inflateInternal(inflater, R.layout.bottom_dialog_dropdown, null, false, component);
  }

  public static BottomDialogDropdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomDialogDropdownBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding typed for bottom_dialog_dropdown, and view is expected to be the root of
    // that layout.
    return (BottomDialogDropdownBinding)bind(component, view, R.layout.bottom_dialog_dropdown);
  }
}
