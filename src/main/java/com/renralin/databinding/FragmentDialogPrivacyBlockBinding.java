/*
 * Holds a public final reference for each view of the privacy-block dialog layout, plus a
 * PrivacyBlockViewModel, and has the same inflate and bind factories as
 * FragmentDialogPrivacyBinding, keyed to fragment_dialog_privacy_block instead. It has no error,
 * errorImg, errorTitle or errorTryAgain fields, so its constructor takes four fewer views. The
 * overloads without a component delegate with DataBindingUtil's default component, and every path
 * ends in ViewDataBinding's inflateInternal or bind.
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
import com.renralin.mvvm.main.onboarding.privacy.block.PrivacyBlockViewModel;
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks;

public abstract class FragmentDialogPrivacyBlockBinding extends ViewDataBinding {
  public final TextView NISubtitle;

  public final TextView NITitle;

  public final TextView NITryAgain;

  public final View bg;

  public final CardView btnAccept;

  public final TextView btnInText;

  public final AppCompatCheckBox check;

  public final AppCompatCheckBox checkSpecial;

  public final ConstraintLayout footer;

  public final ImageView img;

  public final LinearLayout noInternet;

  public final ProgressBar progress;

  public final ConstraintLayout scroll;

  public final View shadow;

  public final View shadowUp;

  public final View swipeline;

  public final TextView terms;

  public final LinearLayout timeout;

  public final ImageView timeoutImg;

  public final TextView timeoutTitle;

  public final TextView timeoutTryAgain;

  public final TextView title;

  public final View top;

  public final View topWrap;

  public final AdvancedWebViewWithErrorsAndCallbacks web;

  /**
   * Null until setViewModel is called, and read back unchanged by getViewModel.
   */
  @Bindable
  protected PrivacyBlockViewModel mViewModel;

  /**
   * Stores each view as given and hands _localFieldCount to ViewDataBinding. Many parameters share
   * a type, so arguments passed in a different order compile but bind the wrong views.
   */
  protected FragmentDialogPrivacyBlockBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView NISubtitle, TextView NITitle, TextView NITryAgain, View bg,
      CardView btnAccept, TextView btnInText, AppCompatCheckBox check,
      AppCompatCheckBox checkSpecial, ConstraintLayout footer, ImageView img,
      LinearLayout noInternet, ProgressBar progress, ConstraintLayout scroll, View shadow,
      View shadowUp, View swipeline, TextView terms, LinearLayout timeout, ImageView timeoutImg,
      TextView timeoutTitle, TextView timeoutTryAgain, TextView title, View top, View topWrap,
      AdvancedWebViewWithErrorsAndCallbacks web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NISubtitle = NISubtitle;
    this.NITitle = NITitle;
    this.NITryAgain = NITryAgain;
    this.bg = bg;
    this.btnAccept = btnAccept;
    this.btnInText = btnInText;
    this.check = check;
    this.checkSpecial = checkSpecial;
    this.footer = footer;
    this.img = img;
    this.noInternet = noInternet;
    this.progress = progress;
    this.scroll = scroll;
    this.shadow = shadow;
    this.shadowUp = shadowUp;
    this.swipeline = swipeline;
    this.terms = terms;
    this.timeout = timeout;
    this.timeoutImg = timeoutImg;
    this.timeoutTitle = timeoutTitle;
    this.timeoutTryAgain = timeoutTryAgain;
    this.title = title;
    this.top = top;
    this.topWrap = topWrap;
    this.web = web;
  }

  /**
   * Implementations write mViewModel; null is allowed.
   */
  public abstract void setViewModel(@Nullable PrivacyBlockViewModel viewModel);

  @Nullable
  public PrivacyBlockViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root may be null when attachToRoot is false; both flags keep LayoutInflater's meaning.
   */
  @NonNull
  public static FragmentDialogPrivacyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component form that the three-argument overload delegates to, with the default
   * component.
   */
  @NonNull
  @Deprecated
  public static FragmentDialogPrivacyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPrivacyBlockBinding>inflateInternal(inflater, R.layout.fragment_dialog_privacy_block, root, attachToRoot, component);
  }

  /**
   * Inflates detached, because the overload it calls passes null as root and false as
   * attachToRoot.
   */
  @NonNull
  public static FragmentDialogPrivacyBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogPrivacyBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDialogPrivacyBlockBinding>inflateInternal(inflater, R.layout.fragment_dialog_privacy_block, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_dialog_privacy_block rather than creating
   * new views.
   */
  public static FragmentDialogPrivacyBlockBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogPrivacyBlockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view came from fragment_dialog_privacy_block.
    return (FragmentDialogPrivacyBlockBinding)bind(component, view, R.layout.fragment_dialog_privacy_block);
  }
}
