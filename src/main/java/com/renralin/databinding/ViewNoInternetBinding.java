package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.base.TryAgain;
import com.renralin.mvvm.main.base.VisitHelp;

/**
 * Binding for R.layout.view_no_internet. It exposes six views, including subtitle, and four
 * bindable values.
 */
public abstract class ViewNoInternetBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton visit;

  /**
   * Bindable values are kept here and read through the getters. Because the setters are abstract,
   * the concrete binding decides how each value reaches the views.
   */
  @Bindable
  protected boolean mIsGray;

  @Bindable
  protected TryAgain mAgain;

  @Bindable
  protected VisitHelp mVisit;

  @Bindable
  protected boolean mShow;

  protected ViewNoInternetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, ImageView img, TextView needHelp, TextView subtitle, TextView title,
      AppCompatButton visit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.img = img;
    this.needHelp = needHelp;
    this.subtitle = subtitle;
    this.title = title;
    this.visit = visit;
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
   * Setters are abstract. A call takes effect on screen only once the concrete binding rebinds.
   */
  public abstract void setIsGray(boolean isGray);

  public abstract void setAgain(TryAgain again);

  public abstract void setVisit(VisitHelp visit);

  public abstract void setShow(boolean show);

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add the returned
   * view.
   */
  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNoInternetBinding>inflateInternal(inflater, R.layout.view_no_internet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view stays detached and gets no parent layout params.
   */
  @NonNull
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNoInternetBinding>inflateInternal(inflater, R.layout.view_no_internet, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_no_internet layout. The binding is resolved from
   * that layout id.
   */
  public static ViewNoInternetBinding bind(@NonNull View view) {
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
  public static ViewNoInternetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNoInternetBinding)bind(component, view, R.layout.view_no_internet);
  }
}
