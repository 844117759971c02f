/*
 * Base binding for fragment_custom_dialog: four final view references and a CustomViewModel
 * variable, with static factories that inflate the layout or attach to an existing root. It has
 * the same shape as FragmentCustomBinding minus the swipe and loadingProgress views. The two share
 * no base class beyond ViewDataBinding, so neither can be used where the other is expected. The
 * subclass's setViewModel stores the view model and getViewModel returns it, and the short factory
 * overloads fill in DataBindingUtil's default component.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renralin.views.TabObservableScrollViewWithAutoplay;

import com.renralin.R;
import com.renralin.mvvm.main.custom.CustomViewModel;

/**
 * Views of fragment_custom_dialog (fields: container, progress, rv, scroll), in the shape the data-binding compiler generates.
 */
public abstract class FragmentCustomDialogBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabObservableScrollViewWithAutoplay scroll;

  /**
   * Null until a model is set. It is the same CustomViewModel type FragmentCustomBinding holds, so
   * one instance can be handed to both bindings.
   */
  @Bindable
  protected CustomViewModel mViewModel;

  /**
   * Parameter order is container, progress, rv, scroll. The four types all differ, so a misordered
   * call with matching casts fails to compile.
   */
  protected FragmentCustomDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      ProgressBar progress,
      RecyclerView rv,
      TabObservableScrollViewWithAutoplay scroll) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.container = container;
    this.progress = progress;
    this.rv = rv;
    this.scroll = scroll;
  }

  public abstract void setViewModel(@Nullable CustomViewModel viewModel);

  @Nullable
  public CustomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root, if given, supplies layout parameters, and attachToRoot decides whether the view is
    // added to it.
    return ViewDataBinding.<FragmentCustomDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomDialogBinding>inflateInternal(inflater, R.layout.fragment_custom_dialog, null, false, component);
  }

  public static FragmentCustomDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_custom_dialog layout.
    return (FragmentCustomDialogBinding)bind(component, view, R.layout.fragment_custom_dialog);
  }
}
