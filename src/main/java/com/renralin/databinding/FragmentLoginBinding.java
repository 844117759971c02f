/*
 * Declares nine view fields for fragment_login and a LoginViewModel variable. A concrete subclass
 * passes every view through the constructor, which stores each one once. The model is kept in the
 * protected mViewModel: the abstract setViewModel is left to the subclass to write it, and
 * getViewModel reads it back. All inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.fragment_login, and the bind overloads look up an existing tree of that layout.
 * Overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.renralin.R;
import com.renralin.mvvm.main.auth.login.LoginViewModel;
import com.renralin.views.CircleIndicator;

/**
 * Views of fragment_login (the older start screen: slides, indicator and the first login method), in the shape the data-binding compiler generates; fields are the views LoginFragment looks up.
 */
public abstract class FragmentLoginBinding extends ViewDataBinding {

  /**
   * Three label/button pairs follow, each a TextView beside the FrameLayout it labels by name:
   * fText with facebook, gText with google, phoneText with phone.
   */
  @NonNull
  public final TextView fText;

  @NonNull
  public final FrameLayout facebook;

  @NonNull
  public final TextView gText;

  @NonNull
  public final FrameLayout google;

  @NonNull
  public final CircleIndicator indi;

  @NonNull
  public final TextView otherText;

  @NonNull
  public final FrameLayout phone;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ViewPager vp;

  @Bindable
  protected LoginViewModel mViewModel;

  /**
   * Arguments must keep the field order. Several share a type, such as three FrameLayouts
   * (facebook, google, phone) and four TextViews, so a swap still compiles but binds the wrong
   * view.
   */
  protected FragmentLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView fText, FrameLayout facebook, TextView gText, FrameLayout google, CircleIndicator indi, TextView otherText, FrameLayout phone, TextView phoneText, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fText = fText;
    this.facebook = facebook;
    this.gText = gText;
    this.google = google;
    this.indi = indi;
    this.otherText = otherText;
    this.phone = phone;
    this.phoneText = phoneText;
    this.vp = vp;
  }

  /**
   * Nullable. The implementing subclass decides what storing the model triggers.
   */
  public abstract void setViewModel(@Nullable LoginViewModel viewModel);

  @Nullable
  public LoginViewModel getViewModel() {
    // Null while no model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root gives no parent layout params. attachToRoot true also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged with the layout id.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentLoginBinding>inflateInternal(inflater, R.layout.fragment_login, null, false, component);
  }

  public static FragmentLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is a tree inflated from fragment_login.
    return (FragmentLoginBinding)bind(component, view, R.layout.fragment_login);
  }
}
