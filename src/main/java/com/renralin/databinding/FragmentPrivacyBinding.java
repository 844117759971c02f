/*
 * Binds the fragment_privacy layout to a PrivacyViewModel by holding typed references to its views
 * and nested bindings. The static inflate and bind factories pass the fixed layout resource to
 * ViewDataBinding, which builds the concrete subclass instance. The error, noInternet and timeout
 * fields are bindings of included layouts rather than plain views, so the constructor registers
 * each as contained under this binding. A concrete subclass must implement setViewModel and keep
 * mViewModel current.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.onboarding.privacy.PrivacyViewModel;

public abstract class FragmentPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView btnAccept;

  @NonNull
  public final TextView btnInText;

  @NonNull
  public final AppCompatCheckBox check;

  @NonNull
  public final AppCompatCheckBox checkSpecial;

  /**
   * A binding for an included layout, not a View; it is observed and rebound together with this
   * binding.
   */
  @NonNull
  public final ViewErrorBinding error;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final ViewNoInternetForPrivacyBinding noInternet;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final View shadow;

  @NonNull
  public final View shadowUp;

  @NonNull
  public final TextView terms;

  @NonNull
  public final ViewTimeoutForPrivacyBinding timeout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final LinearLayout webWrap;

  /**
   * Null until a subclass setViewModel stores a value; getViewModel returns whatever was last
   * stored.
   */
  @Bindable
  protected PrivacyViewModel mViewModel;

  /**
   * The views arrive already located and cast by the subclass; _localFieldCount is the number of
   * observable slots the base class reserves for this binding.
   */
  protected FragmentPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, CardView btnAccept, TextView btnInText, AppCompatCheckBox check,
      AppCompatCheckBox checkSpecial, ViewErrorBinding error, ConstraintLayout footer,
      ViewNoInternetForPrivacyBinding noInternet, ProgressBar progress, View shadow, View shadowUp,
      TextView terms, ViewTimeoutForPrivacyBinding timeout, TextView title, ConstraintLayout toolbar,
      LinearLayout webWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.btnAccept = btnAccept;
    this.btnInText = btnInText;
    this.check = check;
    this.checkSpecial = checkSpecial;
    this.error = error;
    // Registering the included binding as contained links it to this one, so its rebind requests
    // go through this binding instead of scheduling on their own.
    setContainedBinding(this.error);
    this.footer = footer;
    this.noInternet = noInternet;
    setContainedBinding(this.noInternet);
    this.progress = progress;
    this.shadow = shadow;
    this.shadowUp = shadowUp;
    this.terms = terms;
    this.timeout = timeout;
    setContainedBinding(this.timeout);
    this.title = title;
    this.toolbar = toolbar;
    this.webWrap = webWrap;
  }

  public abstract void setViewModel(@Nullable PrivacyViewModel viewModel);

  @Nullable
  public PrivacyViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the app-wide default component; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view has no layout params
   * from a container.
   */
  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyBinding>inflateInternal(inflater, R.layout.fragment_privacy, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_privacy layout; the result comes from the
   * default component.
   */
  public static FragmentPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the binding looked up for R.layout.fragment_privacy is an
    // instance of this class.
    return (FragmentPrivacyBinding)bind(component, view, R.layout.fragment_privacy);
  }
}
