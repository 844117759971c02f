package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for R.layout.view_media_slider. It has no bindable variables and exposes four views.
 */
public abstract class ViewMediaSliderBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView image;

  @NonNull
  public final ImageButton playBtn;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final ProgressBar playerProgress;

  protected ViewMediaSliderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView image, ImageButton playBtn, LinearLayout playerContainer,
      ProgressBar playerProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.playBtn = playBtn;
    this.playerContainer = playerContainer;
    this.playerProgress = playerProgress;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view.
   */
  @NonNull
  public static ViewMediaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if some
   * usages are Java code (given that DataBindingComponent only exists after);
   * App-defined DataBindingComponents are not supported in Java code.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewMediaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMediaSliderBinding>inflateInternal(inflater, R.layout.view_media_slider, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view stays detached and gets no parent layout params.
   */
  @NonNull
  public static ViewMediaSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if some
   * usages are Java code (given that DataBindingComponent only exists after);
   * App-defined DataBindingComponents are not supported in Java code.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewMediaSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMediaSliderBinding>inflateInternal(inflater, R.layout.view_media_slider, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_media_slider layout.
   */
  public static ViewMediaSliderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if some
   * usages are Java code (given that DataBindingComponent only exists after);
   * App-defined DataBindingComponents are not supported in Java code.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewMediaSliderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewMediaSliderBinding)bind(component, view, R.layout.view_media_slider);
  }
}
