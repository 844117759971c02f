/*
 * Abstract binding for the fragment_dialog_refund layout. It holds final references to 32 views
 * and a bindable RefundViewModel, and a subclass supplies setViewModel. Views are passed into the
 * constructor and stored as they are, so the subclass decides which layout element fills each
 * field. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or bind with the
 * refund layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent().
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.ticket.refund.RefundViewModel;
import com.renralin.views.AdvancedWebViewWithErrorsAndCallbacks;

public abstract class FragmentDialogRefundBinding extends ViewDataBinding {
  /**
   * Each view field is declared NonNull and assigned once by the constructor, which does not check
   * its arguments.
   */
  @NonNull
  public final TextView NISubtitle;

  @NonNull
  public final TextView NITitle;

  @NonNull
  public final TextView NITryAgain;

  @NonNull
  public final ConstraintLayout appBar;

  @NonNull
  public final View bg;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ProgressBar confirmProgress;

  @NonNull
  public final ConstraintLayout confirmWrap;

  @NonNull
  public final ImageView done;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final LinearLayout noInternet;

  @NonNull
  public final TextView ok;

  @NonNull
  public final CardView okWrap;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView refundSuccessText1;

  @NonNull
  public final TextView refundSuccessTitle;

  @NonNull
  public final RelativeLayout scroll;

  @NonNull
  public final View shadow;

  @NonNull
  public final View shadowUp;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ConstraintLayout successWrap;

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
   * Typed as AppCompatButton, while confirm is a plain Button, so code casting between them must
   * respect the declared types.
   */
  @NonNull
  public final AppCompatButton visit;

  /**
   * Uses the app's own web view class rather than the platform WebView type.
   */
  @NonNull
  public final AdvancedWebViewWithErrorsAndCallbacks web;

  @Bindable
  protected RefundViewModel mViewModel;

  /**
   * _localFieldCount goes straight to ViewDataBinding and tells it how many observable fields the
   * subclass registers. The remaining arguments must arrive in exactly this order, since each is
   * stored by position.
   */
  protected FragmentDialogRefundBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView NISubtitle, TextView NITitle, TextView NITryAgain, ConstraintLayout appBar, View bg,
      Button confirm, ProgressBar confirmProgress, ConstraintLayout confirmWrap, ImageView done,
      ImageView img, TextView needHelp, LinearLayout noInternet, TextView ok, CardView okWrap,
      ProgressBar progress, TextView refundSuccessText1, TextView refundSuccessTitle,
      RelativeLayout scroll, View shadow, View shadowUp, TextView subtitle,
      ConstraintLayout successWrap, View swipeline, LinearLayout timeout, ImageView timeoutImg,
      TextView timeoutTitle, TextView timeoutTryAgain, TextView title, View top, View topWrap,
      AppCompatButton visit, AdvancedWebViewWithErrorsAndCallbacks web) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NISubtitle = NISubtitle;
    this.NITitle = NITitle;
    this.NITryAgain = NITryAgain;
    this.appBar = appBar;
    this.bg = bg;
    this.confirm = confirm;
    this.confirmProgress = confirmProgress;
    this.confirmWrap = confirmWrap;
    this.done = done;
    this.img = img;
    this.needHelp = needHelp;
    this.noInternet = noInternet;
    this.ok = ok;
    this.okWrap = okWrap;
    this.progress = progress;
    this.refundSuccessText1 = refundSuccessText1;
    this.refundSuccessTitle = refundSuccessTitle;
    this.scroll = scroll;
    this.shadow = shadow;
    this.shadowUp = shadowUp;
    this.subtitle = subtitle;
    this.successWrap = successWrap;
    this.swipeline = swipeline;
    this.timeout = timeout;
    this.timeoutImg = timeoutImg;
    this.timeoutTitle = timeoutTitle;
    this.timeoutTryAgain = timeoutTryAgain;
    this.title = title;
    this.top = top;
    this.topWrap = topWrap;
    this.visit = visit;
    this.web = web;
  }

  /**
   * Whether setting the model also requests a rebind is left to the subclass.
   */
  public abstract void setViewModel(@Nullable RefundViewModel viewModel);

  @Nullable
  public RefundViewModel getViewModel() {
    // Returns the last model passed to setViewModel, or null before the first call.
    return mViewModel;
  }

  @NonNull
  public static FragmentDialogRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root and attaches the result only when attachToRoot is true. With false, root
    // only supplies layout parameters.
    return ViewDataBinding.<FragmentDialogRefundBinding>inflateInternal(inflater, R.layout.fragment_dialog_refund, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree that the caller must add to a parent itself.
    return ViewDataBinding.<FragmentDialogRefundBinding>inflateInternal(inflater, R.layout.fragment_dialog_refund, null, false, component);
  }

  @NonNull
  public static FragmentDialogRefundBinding bind(@NonNull View view) {
    // Binds an already inflated view instead of creating a new one. The view is expected to come
    // from the refund layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDialogRefundBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of the base bind, which is looked up by the refund layout id.
    return (FragmentDialogRefundBinding)bind(component, view, R.layout.fragment_dialog_refund);
  }
}
