/*
 * Abstract binding for the fragment_dialog_privacy_settings layout. It holds final references to
 * 17 views and a bindable RefundViewModel, and a subclass supplies setViewModel. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with that one layout id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.ticket.refund.RefundViewModel;
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks;

public abstract class FragmentDialogPrivacySettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView NISubtitle;

  @NonNull
  public final TextView NITitle;

  @NonNull
  public final TextView NITryAgain;

  @NonNull
  public final View bg;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout noInternet;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout scroll;

  @NonNull
  public final View swipeline;

  @NonNull
  public final LinearLayout timeout;

  @NonNull
  public final ImageView timeoutImg;

  @NonNull
  public final TextView timeoutTitle;

  @NonNull
  public final TextView timeoutTryAgain;

  @NonNull
  public final View top;

  @NonNull
  public final View topWrap;

  @NonNull
  public final AdvancedWebViewWithErrorsAndCallbacks web;

  @NonNull
  public final LinearLayout webWrap;

  @Bindable
  protected RefundViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to ViewDataBinding and is the number of observable fields
   * the subclass tracks. The view arguments are stored without null checks.
   */
  protected FragmentDialogPrivacySettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView NISubtitle, TextView NITitle, TextView NITryAgain, View bg,
      ImageView img, LinearLayout noInternet, ProgressBar progress, RelativeLayout scroll,
      View swipeline, LinearLayout timeout, ImageView timeoutImg, TextView timeoutTitle,
      TextView timeoutTryAgain, View top, View topWrap, AdvancedWebViewWithErrorsAndCallbacks web,
      LinearLayout webWrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NISubtitle = NISubtitle;
    this.NITitle = NITitle;
    this.NITryAgain = NITryAgain;
    this.bg = bg;
    this.img = img;
    this.noInternet = noInternet;
    this.progress = progress;
    this.scroll = scroll;
    this.swipeline = swipeline;
    this.timeout = timeout;
    this.timeoutImg = timeoutImg;
    this.timeoutTitle = timeoutTitle;
    this.timeoutTryAgain = timeoutTryAgain;
    this.top = top;
    this.topWrap = topWrap;
    this.web = web;
    this.webWrap = webWrap;
  }

  /**
   * The subclass decides whether setting the model also marks bindings dirty or requests a rebind.
   */
  public abstract void setViewModel(@Nullable RefundViewModel viewModel);

  @Nullable
  public RefundViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<FragmentDialogPrivacySettingsBinding>inflateInternal(inflater, R.layout.fragment_dialog_privacy_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters from a parent are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view tree that the caller must add
    // itself.
    return ViewDataBinding.<FragmentDialogPrivacySettingsBinding>inflateInternal(inflater, R.layout.fragment_dialog_privacy_settings, null, false, component);
  }

  @NonNull
  public static FragmentDialogPrivacySettingsBinding bind(@NonNull View view) {
    // Binds a view that already exists instead of inflating a new one. The view is expected to
    // come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPrivacySettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the result of the base bind, which is looked up by this layout id.
    return (FragmentDialogPrivacySettingsBinding)bind(component, view, R.layout.fragment_dialog_privacy_settings);
  }
}
