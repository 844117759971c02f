/*
 * Binding for the fragment_dialog_nested_scroll layout that exposes six views as public final
 * fields and declares no bindable variables. The inflate overloads reach
 * ViewDataBinding.inflateInternal with that layout id, and bind attaches to a view that already
 * exists. DataBindingUtil.getDefaultComponent() is used when no component is passed.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class FragmentDialogNestedScrollBinding extends ViewDataBinding {
  /**
   * Typed as plain View, as are swipeline, top and topWrap; a cast is needed for any subclass API.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final ConstraintLayout scroll;

  @NonNull
  public final View swipeline;

  @NonNull
  public final View top;

  @NonNull
  public final View topWrap;

  /**
   * Fields are assigned by position. Four parameters are plain Views, so swapping them would
   * compile and wire the wrong view.
   */
  protected FragmentDialogNestedScrollBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bg, FrameLayout container2, ConstraintLayout scroll,
      View swipeline, View top, View topWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bg = bg;
    this.container2 = container2;
    this.scroll = scroll;
    this.swipeline = swipeline;
    this.top = top;
    this.topWrap = topWrap;
  }

  @NonNull
  public static FragmentDialogNestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_nested_scroll, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDialogNestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only if attachToRoot is true, and returns the binding for the
    // new tree.
    return ViewDataBinding.<FragmentDialogNestedScrollBinding>inflateInternal(inflater, R.layout.fragment_dialog_nested_scroll, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogNestedScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_nested_scroll, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDialogNestedScrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment leaves the returned view without a parent.
    return ViewDataBinding.<FragmentDialogNestedScrollBinding>inflateInternal(inflater, R.layout.fragment_dialog_nested_scroll, null, false, component);
  }

  public static FragmentDialogNestedScrollBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDialogNestedScrollBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only when it maps to this class.
    return (FragmentDialogNestedScrollBinding)bind(component, view, R.layout.fragment_dialog_nested_scroll);
  }
}
