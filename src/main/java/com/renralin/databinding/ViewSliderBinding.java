/*
 * Gives typed access to the image, title and subtitle views of the view_slider layout. There are
 * no bindable variables, so callers set content on the views directly. inflate creates the layout
 * with its binding, and bind wraps a view already inflated from that layout.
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

public abstract class ViewSliderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Views are passed in by the subclass and fixed for the binding's life. _localFieldCount is zero
   * in the implementation shown.
   */
  protected ViewSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static ViewSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_slider under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ViewSliderBinding>inflateInternal(inflater, R.layout.view_slider, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ViewSliderBinding>inflateInternal(inflater, R.layout.view_slider, null, false, component);
  }

  public static ViewSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSliderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from view_slider.
    return (ViewSliderBinding)bind(component, view, R.layout.view_slider);
  }
}
