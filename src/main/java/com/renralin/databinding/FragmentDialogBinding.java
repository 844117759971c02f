/*
 * Base binding for fragment_dialog: six final view references and the static factories that
 * inflate the layout or attach to an inflated root. No variables are declared, so the binding only
 * hands views to the caller. Each short overload supplies DataBindingUtil's default component and
 * delegates to a deprecated overload, which passes R.layout.fragment_dialog to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.views.TabObservableScrollViewWithAutoplay;

import com.renralin.R;

/**
 * Views of fragment_dialog (fields: bg, container2, scroll, swipeline, top, topWrap), in the shape the data-binding compiler generates.
 */
public abstract class FragmentDialogBinding extends ViewDataBinding {
  /**
   * A plain View rather than a ViewGroup, so no children can be added to it.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final FrameLayout container2;

  @NonNull
  public final TabObservableScrollViewWithAutoplay scroll;

  @NonNull
  public final View swipeline;

  @NonNull
  public final FrameLayout top;

  @NonNull
  public final FrameLayout topWrap;

  /**
   * Three parameters are FrameLayouts (container2, top, topWrap) and two are plain Views (bg,
   * swipeline). Arguments must follow the field order, or views of the same type are swapped
   * without any error.
   */
  protected FragmentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg,
      FrameLayout container2,
      TabObservableScrollViewWithAutoplay scroll,
      View swipeline,
      FrameLayout top,
      FrameLayout topWrap) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.bg = bg;
    this.container2 = container2;
    this.scroll = scroll;
    this.swipeline = swipeline;
    this.top = top;
    this.topWrap = topWrap;
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false and a non-null root, root only lends layout parameters.
    return ViewDataBinding.<FragmentDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, and the caller attaches the root later.
    return ViewDataBinding.<FragmentDialogBinding>inflateInternal(inflater, R.layout.fragment_dialog, null, false, component);
  }

  public static FragmentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a fragment_dialog layout for the cast to hold.
    return (FragmentDialogBinding)bind(component, view, R.layout.fragment_dialog);
  }
}
