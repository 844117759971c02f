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

/**
 * Binding for R.layout.view_error_for_help. It has img, title and a tryAgain text view, plus the
 * same four bindable values as the view_error binding.
 */
public abstract class ViewErrorForHelpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tryAgain;

  /**
   * Chooses the img tint: true gives bg_gray, false gives white.
   */
  @Bindable
  protected boolean mIsGray;

  /**
   * Run by the tryAgain click when non-null. A null value makes the click do nothing.
   */
  @Bindable
  protected TryAgain mAgain;

  /**
   * Part of the bindable set, but nothing in this layout reads it, so setting it changes nothing
   * on screen.
   */
  @Bindable
  protected VisitHelp mVisit;

  @Bindable
  protected boolean mShow;

  protected ViewErrorForHelpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView img, TextView title, TextView tryAgain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.img = img;
    this.title = title;
    this.tryAgain = tryAgain;
  }

  public boolean getShow() {
    return mShow;
  }

  public TryAgain getAgain() {
    return mAgain;
  }

  public VisitHelp getVisit() {
    return mVisit;
  }

  public boolean getIsGray() {
    return mIsGray;
  }

  /**
   * The concrete binding implements these setters. Values reach the views on the next
   * executeBindings.
   */
  public abstract void setIsGray(boolean isGray);

  public abstract void setAgain(TryAgain again);

  public abstract void setVisit(VisitHelp visit);

  public abstract void setShow(boolean show);

  /**
   * With attachToRoot false, root only supplies layout params and the caller adds the view.
   */
  @NonNull
  public static ViewErrorForHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if some
   * usages are Java code (given that DataBindingComponent only exists after);
   * App-defined DataBindingComponents are not supported in Java code.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewErrorForHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewErrorForHelpBinding>inflateInternal(inflater, R.layout.view_error_for_help, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view stays detached and gets no parent layout params.
   */
  @NonNull
  public static ViewErrorForHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if some
   * usages are Java code (given that DataBindingComponent only exists after);
   * App-defined DataBindingComponents are not supported in Java code.
   */
  @Deprecated
  @NonNull
  @SuppressWarnings("unchecked")
  public static ViewErrorForHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewErrorForHelpBinding>inflateInternal(inflater, R.layout.view_error_for_help, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_error_for_help layout.
   */
  public static ViewErrorForHelpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid causing too many compilation errors if some
   * usages are Java code (given that DataBindingComponent only exists after);
   * App-defined DataBindingComponents are not supported in Java code.
   */
  @Deprecated
  @SuppressWarnings("unchecked")
  public static ViewErrorForHelpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewErrorForHelpBinding)bind(component, view, R.layout.view_error_for_help);
  }
}
