/*
 * Declares five view fields for fragment_phone, the number and code inputs with their buttons,
 * plus a PhoneViewModel variable. The constructor stores what a concrete subclass passes. That
 * subclass also implements setViewModel, which fills the protected mViewModel that getViewModel
 * returns. The inflate and bind overloads all route R.layout.fragment_phone through
 * ViewDataBinding, using DataBindingUtil.getDefaultComponent() when no component is passed.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.renralin.R;
import com.renralin.mvvm.main.auth.phone.PhoneViewModel;

/**
 * Views of fragment_phone (the older phone login: number, SMS code), in the shape the data-binding compiler generates; fields are the views PhoneFragment looks up.
 */
public abstract class FragmentPhoneBinding extends ViewDataBinding {

  @NonNull
  public final ImageView back;

  /**
   * code and phone are both EditTexts, and confirm and send are both TextViews, so their
   * constructor positions must not be swapped.
   */
  @NonNull
  public final EditText code;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final EditText phone;

  @NonNull
  public final TextView send;

  @Bindable
  protected PhoneViewModel mViewModel;

  /**
   * Order here is back, code, confirm, phone, send. code comes before phone, so a caller passing
   * them by screen order would swap the two EditTexts.
   */
  protected FragmentPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, EditText code, TextView confirm, EditText phone, TextView send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.code = code;
    this.confirm = confirm;
    this.phone = phone;
    this.send = send;
  }

  /**
   * Accepts null. Its effect beyond storing the model is defined by the implementing subclass.
   */
  public abstract void setViewModel(@Nullable PhoneViewModel viewModel);

  @Nullable
  public PhoneViewModel getViewModel() {
    // Returns the last stored model, or null if none was stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root gives no parent layout params. attachToRoot true also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded as given.
    return ViewDataBinding.<FragmentPhoneBinding>inflateInternal(inflater, R.layout.fragment_phone, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentPhoneBinding>inflateInternal(inflater, R.layout.fragment_phone, null, false, component);
  }

  public static FragmentPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_phone.
    return (FragmentPhoneBinding)bind(component, view, R.layout.fragment_phone);
  }
}
