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
 * Views of item_base_exception (fields: none), in the shape the data-binding compiler generates.
 */
public abstract class ItemBaseExceptionBinding extends ViewDataBinding {
  protected ItemBaseExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super( _bindingComponent,  _root,  _localFieldCount);
  }

  @NonNull
  public static ItemBaseExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseExceptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBaseExceptionBinding>inflateInternal(inflater, R.layout.item_base_exception, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBaseExceptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBaseExceptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemBaseExceptionBinding>inflateInternal(inflater, R.layout.item_base_exception, null, false, component);
  }

  public static ItemBaseExceptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBaseExceptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBaseExceptionBinding)bind(component, view, R.layout.item_base_exception);
  }
}
