/*
 * Base binding for fragment_custom: six final view references, a CustomViewModel variable, and
 * static factories that inflate the layout or attach to an existing root. A binding obtained from
 * a factory takes a view model through setViewModel and exposes the views as fields. The
 * subclass's setViewModel writes mViewModel and getViewModel reads it back. Factories without a
 * component forward DataBindingUtil's default component to the deprecated overloads that name
 * R.layout.fragment_custom.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renralin.mvvm.main.custom.CustomViewModel;
import com.renralin.views.TabObservableScrollViewWithAutoplay;

import com.renralin.R;

/**
 * Views of fragment_custom (fields: container, loadingProgress, progress, rv, scroll, swipe), in the shape the data-binding compiler generates.
 */
public abstract class FragmentCustomBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout loadingProgress;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final TabObservableScrollViewWithAutoplay scroll;

  @NonNull
  public final SwipeRefreshLayout swipe;

  @Bindable
  protected CustomViewModel mViewModel;

  /**
   * Views come in alphabetical field order, which differs from the slot order the subclass
   * collects them in.
   */
  protected FragmentCustomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container,
      FrameLayout loadingProgress,
      ProgressBar progress,
      RecyclerView rv,
      TabObservableScrollViewWithAutoplay scroll,
      SwipeRefreshLayout swipe) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.container = container;
    this.loadingProgress = loadingProgress;
    this.progress = progress;
    this.rv = rv;
    this.scroll = scroll;
    this.swipe = swipe;
  }

  /**
   * Abstract, so the concrete class decides how a new model is stored, while the base only holds
   * the field.
   */
  public abstract void setViewModel(@Nullable CustomViewModel viewModel);

  @Nullable
  public CustomViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomBinding>inflateInternal(inflater, R.layout.fragment_custom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, and the caller attaches the root later.
    return ViewDataBinding.<FragmentCustomBinding>inflateInternal(inflater, R.layout.fragment_custom, null, false, component);
  }

  public static FragmentCustomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCustomBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of a fragment_custom layout.
    return (FragmentCustomBinding)bind(component, view, R.layout.fragment_custom);
  }
}
