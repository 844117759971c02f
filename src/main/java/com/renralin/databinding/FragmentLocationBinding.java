/*
 * Declares four TextViews as final fields and one LocationViewModel variable. The constructor only
 * stores the views a concrete subclass passes in. setViewModel is left abstract, and getViewModel
 * reads the protected mViewModel that the subclass writes. The static inflate and bind overloads
 * resolve R.layout.fragment_location through ViewDataBinding and fill in
 * DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renralin.R;
import com.renralin.mvvm.main.onboarding.location.LocationViewModel;

/**
 * Views of fragment_location (the onboarding location step), in the shape the data-binding compiler generates; fields are the views LocationFragment looks up.
 */
public abstract class FragmentLocationBinding extends ViewDataBinding {

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView skip;

  @NonNull
  public final TextView skipEver;

  @NonNull
  public final TextView text4;

  @Bindable
  protected LocationViewModel mViewModel;

  /**
   * Parameters follow the field order. All four are TextViews, so a swapped argument still
   * compiles but stores the wrong view.
   */
  protected FragmentLocationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView ok, TextView skip, TextView skipEver, TextView text4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ok = ok;
    this.skip = skip;
    this.skipEver = skipEver;
    this.text4 = text4;
  }

  /**
   * Accepts null. Whatever happens beyond storing the model is decided by the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable LocationViewModel viewModel);

  @Nullable
  public LocationViewModel getViewModel() {
    // Returns the stored field as it is, null when no model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root gives no parent layout params. attachToRoot true also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree: the root is null and it is not attached.
    return ViewDataBinding.<FragmentLocationBinding>inflateInternal(inflater, R.layout.fragment_location, null, false, component);
  }

  public static FragmentLocationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLocationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_login's sibling layout fragment_location.
    return (FragmentLocationBinding)bind(component, view, R.layout.fragment_location);
  }
}
