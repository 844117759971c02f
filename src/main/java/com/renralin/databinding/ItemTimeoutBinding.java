/*
 * Abstract holder for the timeout item layout that exposes the button, image, title and wrap views
 * as final fields and offers static ways to inflate or bind it. Each inflate overload either takes
 * DataBindingUtil's default component or a given one, then goes through inflateInternal with the
 * item_timeout layout id. The bind overloads do the same for a view that already exists. The
 * concrete subclass supplies the views through the protected constructor.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ItemTimeoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout wrap;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the subclass
   * passes zero.
   */
  protected ItemTimeoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, ImageView img, TextView title, ConstraintLayout wrap) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.button = button;
    this.img = img;
    this.title = title;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTimeoutBinding>inflateInternal(inflater, R.layout.item_timeout,
        root, attachToRoot, component);
  }

  @NonNull
  public static ItemTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated view comes back unattached and gets no
    // layout parameters from a parent.
    return ViewDataBinding.<ItemTimeoutBinding>inflateInternal(inflater, R.layout.item_timeout,
        null, false, component);
  }

  public static ItemTimeoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTimeoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built for the view, and the cast narrows it to this
    // type for item_timeout.
    return (ItemTimeoutBinding)bind(component, view, R.layout.item_timeout);
  }
}
