/*
 * Gives typed access to the icon and text views of the view_row layout. It declares no bindable
 * variables, so callers fill the views directly. Instances come from the inflate overloads, which
 * create the layout, or from bind, which wraps a view already inflated from it.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ViewRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * The two views are located by the subclass and stored once. _localFieldCount is zero in the
   * implementation shown.
   */
  protected ViewRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.text = text;
  }

  @NonNull
  public static ViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_row under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ViewRowBinding>inflateInternal(inflater, R.layout.view_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Has no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ViewRowBinding>inflateInternal(inflater, R.layout.view_row, null, false, component);
  }

  public static ViewRowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from view_row.
    return (ViewRowBinding)bind(component, view, R.layout.view_row);
  }
}
