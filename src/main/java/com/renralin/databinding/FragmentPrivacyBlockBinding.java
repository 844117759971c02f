/*
 * Binds the fragment_privacy_block layout to a PrivacyBlockViewModel by holding typed references
 * to its views, including a custom web view and a separate progress bar inside the accept button.
 * Two included layouts, no-internet and timeout, are held as nested bindings and registered as
 * contained under this one. The static inflate and bind factories pass
 * R.layout.fragment_privacy_block to ViewDataBinding, which returns the concrete subclass
 * instance. Subclasses must implement setViewModel and keep mViewModel current.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel;
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks;

public abstract class FragmentPrivacyBlockBinding extends ViewDataBinding {
  @NonNull
  public final CardView btnAccept;

  @NonNull
  public final TextView btnInText;

  /**
   * A progress bar separate from progress, held next to the accept button's text.
   */
  @NonNull
  public final ProgressBar btnProgress;

  @NonNull
  public final AppCompatCheckBox check;

  @NonNull
  public final AppCompatCheckBox checkSpecial;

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

  /**
   * Unlike the other privacy binding, this include uses ViewTimeoutBinding rather than
   * ViewTimeoutForPrivacyBinding.
   */
  @NonNull
  public final ViewTimeoutBinding timeout;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AdvancedWebViewWithErrorsAndCallbacks web;

  /**
   * Null until a subclass setViewModel stores a value; the getter returns the last stored
   * instance.
   */
  @Bindable
  protected PrivacyBlockViewModel mViewModel;

  /**
   * The views arrive already located and cast by the subclass, and _localFieldCount sets how many
   * observable slots the base class reserves.
   */
  protected FragmentPrivacyBlockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView btnAccept, TextView btnInText, ProgressBar btnProgress, AppCompatCheckBox check,
      AppCompatCheckBox checkSpecial, ConstraintLayout footer,
      ViewNoInternetForPrivacyBinding noInternet, ProgressBar progress, View shadow, View shadowUp,
      TextView terms, ViewTimeoutBinding timeout, TextView title, ConstraintLayout toolbar,
      AdvancedWebViewWithErrorsAndCallbacks web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnInText = btnInText;
    this.btnProgress = btnProgress;
    this.check = check;
    this.checkSpecial = checkSpecial;
    this.footer = footer;
    this.noInternet = noInternet;
    // Contained registration routes the included binding's rebind requests through this binding,
    // so both update in the same pass.
    setContainedBinding(this.noInternet);
    this.progress = progress;
    this.shadow = shadow;
    this.shadowUp = shadowUp;
    this.terms = terms;
    this.timeout = timeout;
    setContainedBinding(this.timeout);
    this.title = title;
    this.toolbar = toolbar;
    this.web = web;
  }

  public abstract void setViewModel(@Nullable PrivacyBlockViewModel viewModel);

  @Nullable
  public PrivacyBlockViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component; root and attachToRoot follow LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentPrivacyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyBlockBinding>inflateInternal(inflater, R.layout.fragment_privacy_block, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so no container layout params are applied.
   */
  @NonNull
  public static FragmentPrivacyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPrivacyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyBlockBinding>inflateInternal(inflater, R.layout.fragment_privacy_block, null, false, component);
  }

  /**
   * The view must be the root of an inflated fragment_privacy_block layout.
   */
  public static FragmentPrivacyBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyBlockBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the component returning a binding of this class for
    // R.layout.fragment_privacy_block.
    return (FragmentPrivacyBlockBinding)bind(component, view, R.layout.fragment_privacy_block);
  }
}
