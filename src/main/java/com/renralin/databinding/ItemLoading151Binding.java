/*
 * Holds typed references to the ProgressBar and the wrap ConstraintLayout of item_loading_151 and
 * provides inflate and bind factories for that layout id. The short overloads fill in
 * DataBindingUtil's default component before delegating.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ItemLoading151Binding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ConstraintLayout wrap;

  /**
   * Stores both views as final fields and passes the local field count to the base class.
   */
  protected ItemLoading151Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemLoading151Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot pass through, and only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoading151Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_loading_151 and returns the binding made for its root.
    return ViewDataBinding.<ItemLoading151Binding>inflateInternal(inflater, R.layout.item_loading_151, root, attachToRoot, component);
  }

  @NonNull
  public static ItemLoading151Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemLoading151Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the caller must attach the view.
    return ViewDataBinding.<ItemLoading151Binding>inflateInternal(inflater, R.layout.item_loading_151, null, false, component);
  }

  public static ItemLoading151Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemLoading151Binding bind(@NonNull View view, @Nullable Object component) {
    // Works only when the view was inflated from item_loading_151.
    return (ItemLoading151Binding)bind(component, view, R.layout.item_loading_151);
  }
}
