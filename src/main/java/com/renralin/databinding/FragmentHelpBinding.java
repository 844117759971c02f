/*
 * Declares typed references for the fragment_help layout, including two included-layout bindings
 * for the no-internet and timeout panels, along with the HelpViewModel slot and static factories.
 * The protected constructor stores each located view and registers the two included bindings with
 * setContainedBinding, which ties them to this binding. All inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_help, and add DataBindingUtil's
 * default component when none is passed.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renralin.R;
import com.renralin.mvvm.main.help.HelpViewModel;

public abstract class FragmentHelpBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final CardView confirmWrap;

  @NonNull
  public final TextView contact;

  /**
   * Binding of an included layout rather than a plain view; its own views and variables are
   * reached through it.
   */
  @NonNull
  public final ViewNoInternetForHelpBinding noInternet;

  @NonNull
  public final View shadow;

  @NonNull
  public final ViewTimeoutForHelpBinding timeout;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout webWrap;

  /**
   * Last model passed to setViewModel; null until one is set.
   */
  @Bindable
  protected HelpViewModel mViewModel;

  protected FragmentHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton back, CardView confirmWrap, TextView contact,
      ViewNoInternetForHelpBinding noInternet, View shadow, ViewTimeoutForHelpBinding timeout,
      TextView title, LinearLayout webWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.back = back;
    this.confirmWrap = confirmWrap;
    this.contact = contact;
    this.noInternet = noInternet;
    // Registers the included binding as a child of this one; the timeout binding gets the same
    // call below.
    setContainedBinding(this.noInternet);
    this.shadow = shadow;
    this.timeout = timeout;
    setContainedBinding(this.timeout);
    this.title = title;
    this.webWrap = webWrap;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or whether root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup,
   *              boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the result is not attached to anything.
    return ViewDataBinding.<FragmentHelpBinding>inflateInternal(inflater, R.layout.fragment_help, null, false, component);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated fragment_help tree instead of inflating a new one.
    return (FragmentHelpBinding)bind(component, view, R.layout.fragment_help);
  }
}
