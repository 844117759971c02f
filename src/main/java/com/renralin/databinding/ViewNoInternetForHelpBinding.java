/*
 * Declares the views and bindable variables of the help-screen no-internet layout: four views
 * passed in by the subclass constructor, and four variables whose abstract setters the subclass
 * implements to schedule rebinds. The getters return the last stored value. The static inflate and
 * bind methods forward the layout id and a binding component to ViewDataBinding, which builds the
 * concrete binding.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.base.TryAgain;
import com.renralin.mvvm.main.base.VisitHelp;

public abstract class ViewNoInternetForHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tryAgain;

  /**
   * Retry action run by the retry view's click listener, and while it is null clicks are ignored.
   */
  @Bindable
  protected TryAgain mAgain;

  @Bindable
  protected VisitHelp mVisit;

  /**
   * Picks the image tint in the subclass: true gives bg_gray, false gives white.
   */
  @Bindable
  protected boolean mIsGray;

  /**
   * Passed to the root layout's show adapter, and defaults to false.
   */
  @Bindable
  protected boolean mShow;

  protected ViewNoInternetForHelpBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView img, TextView subtitle, TextView title, TextView tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.subtitle = subtitle;
    this.title = title;
    this.tryAgain = tryAgain;
  }

  public abstract void setAgain(@Nullable TryAgain again);

  @Nullable
  public TryAgain getAgain() {
    return mAgain;
  }

  public abstract void setVisit(@Nullable VisitHelp visit);

  public abstract void setIsGray(boolean isGray);

  public abstract void setShow(boolean show);

  public boolean getShow() {
    return mShow;
  }

  @Nullable
  public VisitHelp getVisit() {
    return mVisit;
  }

  public boolean getIsGray() {
    return mIsGray;
  }

  @NonNull
  public static ViewNoInternetForHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, and root and attachToRoot follow
    // LayoutInflater's rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoInternetForHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoInternetForHelpBinding>inflateInternal(inflater, R.layout.view_no_internet_for_help, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoInternetForHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoInternetForHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller adds the root view to a hierarchy.
    return ViewDataBinding.<ViewNoInternetForHelpBinding>inflateInternal(inflater, R.layout.view_no_internet_for_help, null, false, component);
  }

  @NonNull
  public static ViewNoInternetForHelpBinding bind(@NonNull View view) {
    // Wraps an already inflated view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewNoInternetForHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNoInternetForHelpBinding)bind(component, view, R.layout.view_no_internet_for_help);
  }
}
