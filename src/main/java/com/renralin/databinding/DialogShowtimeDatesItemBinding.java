/*
 * Binding for the dialog_showtime_dates_item layout that exposes its name TextView and keeps a
 * bindable DateString for the implementing class to render. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and bind attaches to a view that is already
 * inflated. Overloads without a component argument pass DataBindingUtil.getDefaultComponent(). The
 * setter is abstract, so storing the value and scheduling the text update are left to the
 * subclass.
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
import com.renralin.model.DateString;

public abstract class DialogShowtimeDatesItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView name;

  /**
   * Written by the subclass's setDateString and returned unchanged by getDateString; it is null
   * until a value is set.
   */
  @Bindable
  protected DateString mDateString;

  protected DialogShowtimeDatesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.name = name;
  }

  public abstract void setDateString(@Nullable DateString dateString);

  @Nullable
  public DateString getDateString() {
    return mDateString;
  }

  @NonNull
  public static DialogShowtimeDatesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_showtime_dates_item, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogShowtimeDatesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root, attaching it only when attachToRoot is true, and returns the
    // binding wired to the new view tree.
    return ViewDataBinding.<DialogShowtimeDatesItemBinding>inflateInternal(inflater, R.layout.dialog_showtime_dates_item, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShowtimeDatesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_showtime_dates_item, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogShowtimeDatesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the returned root view has no parent.
    return ViewDataBinding.<DialogShowtimeDatesItemBinding>inflateInternal(inflater, R.layout.dialog_showtime_dates_item, null, false, component);
  }

  public static DialogShowtimeDatesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogShowtimeDatesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to build for view; the cast holds only
    // when that id maps to this class.
    return (DialogShowtimeDatesItemBinding)bind(component, view, R.layout.dialog_showtime_dates_item);
  }
}
