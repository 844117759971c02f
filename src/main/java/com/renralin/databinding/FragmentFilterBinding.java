/*
 * Declares the typed view references and the FilterViewModel slot for the fragment_filter layout,
 * together with the static factories that produce them. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_filter, and supplies
 * DataBindingUtil's default component when the caller passes none. A concrete subclass receives
 * the located views through the protected constructor and decides what setViewModel does, while
 * getViewModel returns the stored field.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.filter.FilterViewModel;
import com.nex3z.flowlayout.FlowLayout;

public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final FlowLayout filtersFlow;

  @NonNull
  public final TextView filtersTitle;

  @NonNull
  public final SwitchCompat saveFilter;

  @NonNull
  public final TextView show;

  @NonNull
  public final FlowLayout sortingFlow;

  @NonNull
  public final TextView sortingTitle;

  @NonNull
  public final TextView title;

  @Bindable
  protected FilterViewModel mViewModel;

  /**
   * Receives views already found in the inflated tree; the local field count tells the base class
   * how many observable slots to reserve.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlowLayout filtersFlow, TextView filtersTitle, SwitchCompat saveFilter, TextView show,
      FlowLayout sortingFlow, TextView sortingTitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filtersFlow = filtersFlow;
    this.filtersTitle = filtersTitle;
    this.saveFilter = saveFilter;
    this.show = show;
    this.sortingFlow = sortingFlow;
    this.sortingTitle = sortingTitle;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable FilterViewModel viewModel);

  @Nullable
  public FilterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup,
   *              boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the new root is neither attached nor given layout parameters
    // from a container.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from fragment_filter instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
  }
}
