/*
 * Holds typed references to every view of the refund layout, plus two nested bindings for included
 * panels and the bindable RefundViewModel variable. The static inflate and bind factories hand
 * R.layout.fragment_refund to ViewDataBinding helpers. The overloads that take no component pass
 * DataBindingUtil's default component. Subclasses must implement setViewModel and the binding
 * logic, while getViewModel only returns the stored field.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.renralin.R;
import com.renralin.mvvm.main.ticket.refund.RefundViewModel;
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks;

/**
 * This base only stores the located views and offers the factories; a subclass supplies how values
 * reach those views.
 */
public abstract class FragmentRefundBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ProgressBar confirmProgress;

  @NonNull
  public final CardView confirmWrap;

  @NonNull
  public final ImageView done;

  @NonNull
  public final TextView needHelp;

  /**
   * A nested binding for an included panel rather than a plain view; the constructor links it to
   * this binding.
   */
  @NonNull
  public final ViewNoInternetForPrivacyBinding noInternet;

  @NonNull
  public final TextView ok;

  @NonNull
  public final CardView okWrap;

  @NonNull
  public final TextView refundSuccessText1;

  @NonNull
  public final TextView refundSuccessTitle;

  @NonNull
  public final View shadow;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout successWrap;

  @NonNull
  public final ViewTimeoutBinding timeout;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton visit;

  @NonNull
  public final AdvancedWebViewWithErrorsAndCallbacks webView;

  /**
   * Written by the subclass's setViewModel; getViewModel returns it, and it is null until a view
   * model is set.
   */
  @Bindable
  protected RefundViewModel mViewModel;

  /**
   * _localFieldCount is the number of observed slots the subclass tracks; the views arrive already
   * located in the inflated layout.
   */
  protected FragmentRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageButton back, Button confirm, ProgressBar confirmProgress,
      CardView confirmWrap, ImageView done, TextView needHelp,
      ViewNoInternetForPrivacyBinding noInternet, TextView ok, CardView okWrap,
      TextView refundSuccessText1, TextView refundSuccessTitle, View shadow, TextView subtitle,
      ConstraintLayout successWrap, ViewTimeoutBinding timeout, TextView title,
      AppCompatButton visit, AdvancedWebViewWithErrorsAndCallbacks webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.back = back;
    this.confirm = confirm;
    this.confirmProgress = confirmProgress;
    this.confirmWrap = confirmWrap;
    this.done = done;
    this.needHelp = needHelp;
    this.noInternet = noInternet;
    // setContainedBinding links the included binding to this one, so rebind requests from the
    // panel are handled through this parent; the timeout panel is linked the same way below.
    setContainedBinding(this.noInternet);
    this.ok = ok;
    this.okWrap = okWrap;
    this.refundSuccessText1 = refundSuccessText1;
    this.refundSuccessTitle = refundSuccessTitle;
    this.shadow = shadow;
    this.subtitle = subtitle;
    this.successWrap = successWrap;
    this.timeout = timeout;
    setContainedBinding(this.timeout);
    this.title = title;
    this.visit = visit;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable RefundViewModel viewModel);

  @Nullable
  public RefundViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_refund; with attachToRoot true the new tree is added to root, and
    // a non-null root also supplies its layout parameters.
    return ViewDataBinding.<FragmentRefundBinding>inflateInternal(inflater, R.layout.fragment_refund, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the tree is not attached and parent-dependent layout parameters
    // are not resolved.
    return ViewDataBinding.<FragmentRefundBinding>inflateInternal(inflater, R.layout.fragment_refund, null, false, component);
  }

  @NonNull
  public static FragmentRefundBinding bind(@NonNull View view) {
    // Wraps a view that already exists, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view being the root of a fragment_refund layout; bind returns the binding
    // built for that layout.
    return (FragmentRefundBinding)bind(component, view, R.layout.fragment_refund);
  }
}
