/*
 * Binding for the fragment_dialog_help layout that exposes twenty-one views as public final
 * fields. It declares no bindable variables, so it has no model setter or getter. The inflate
 * overloads reach ViewDataBinding.inflateInternal with the fragment_dialog_help layout id, and
 * bind attaches to a view that already exists. DataBindingUtil.getDefaultComponent() is used when
 * no component is passed.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks;

public abstract class FragmentDialogHelpBinding extends ViewDataBinding {
  @NonNull
  public final TextView NISubtitle;

  @NonNull
  public final TextView NITitle;

  @NonNull
  public final TextView NITryAgain;

  /**
   * Typed as plain View, like shadow, shadowUp, swipeline, top and topWrap; code that needs a
   * subclass API must cast.
   */
  @NonNull
  public final View bg;

  @NonNull
  public final ConstraintLayout confirmWrap;

  @NonNull
  public final Button contact;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LinearLayout noInternet;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout scroll;

  @NonNull
  public final View shadow;

  @NonNull
  public final View shadowUp;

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
  public final TextView title;

  @NonNull
  public final View top;

  @NonNull
  public final View topWrap;

  /**
   * Holds the AdvancedWebViewWithErrorsAndCallbacks instance with its own type, so callers reach
   * its API without casting.
   */
  @NonNull
  public final AdvancedWebViewWithErrorsAndCallbacks web;

  /**
   * Fields are assigned by position from this constructor. Six TextViews and six plain Views are
   * among the parameters, so swapping two arguments of the same type would compile and bind the
   * wrong view.
   */
  protected FragmentDialogHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView NISubtitle, TextView NITitle, TextView NITryAgain, View bg,
      ConstraintLayout confirmWrap, Button contact, ImageView img, LinearLayout noInternet,
      ProgressBar progress, RelativeLayout scroll, View shadow, View shadowUp, View swipeline,
      LinearLayout timeout, ImageView timeoutImg, TextView timeoutTitle, TextView timeoutTryAgain,
      TextView title, View top, View topWrap, AdvancedWebViewWithErrorsAndCallbacks web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NISubtitle = NISubtitle;
    this.NITitle = NITitle;
    this.NITryAgain = NITryAgain;
    this.bg = bg;
    this.confirmWrap = confirmWrap;
    this.contact = contact;
    this.img = img;
    this.noInternet = noInternet;
    this.progress = progress;
    this.scroll = scroll;
    this.shadow = shadow;
    this.shadowUp = shadowUp;
    this.swipeline = swipeline;
    this.timeout = timeout;
    this.timeoutImg = timeoutImg;
    this.timeoutTitle = timeoutTitle;
    this.timeoutTryAgain = timeoutTryAgain;
    this.title = title;
    this.top = top;
    this.topWrap = topWrap;
    this.web = web;
  }

  @NonNull
  public static FragmentDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_help, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout into root, attaching only if attachToRoot is true, and returns the
    // binding for the new tree.
    return ViewDataBinding.<FragmentDialogHelpBinding>inflateInternal(inflater, R.layout.fragment_dialog_help, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_help, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentDialogHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attachment, the returned view has no parent.
    return ViewDataBinding.<FragmentDialogHelpBinding>inflateInternal(inflater, R.layout.fragment_dialog_help, null, false, component);
  }

  public static FragmentDialogHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDialogHelpBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class; the cast holds only when it maps to this class.
    return (FragmentDialogHelpBinding)bind(component, view, R.layout.fragment_dialog_help);
  }
}
