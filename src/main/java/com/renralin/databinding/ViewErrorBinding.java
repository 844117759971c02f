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
 * Binding for R.layout.view_error. It holds five views and four bindable values. The concrete
 * binding applies the values to the views on the next rebind.
 */
public abstract class ViewErrorBinding extends ViewDataBinding {
  @NonNull
  public final TextView button;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView needHelp;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatButton visit;

  /**
   * Chooses the img tint: true gives bg_gray, false gives white.
   */
  @Bindable
  protected boolean mIsGray;

  /**
   * Run when the retry button is clicked, but only if it is non-null. A null value makes the click
   * do nothing.
   */
  @Bindable
  protected TryAgain mAgain;

  /**
   * Run when the visit link is clicked, but only if it is non-null.
   */
  @Bindable
  protected VisitHelp mVisit;

  @Bindable
  protected boolean mShow;

  protected ViewErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, ImageView img, TextView needHelp, TextView title, AppCompatButton visit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.img = img;
    this.needHelp = needHelp;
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
   * Setters only store the value and schedule a rebind. The views change when the bindings
   * execute, not during the call.
   */
  public abstract void setIsGray(boolean isGray);

  public abstract void setAgain(TryAgain again);

  public abstract void setVisit(VisitHelp visit);

  public abstract void setShow(boolean show);

  /**
   * With attachToRoot false, root only supplies layout params and the caller must add the returned
   * root view itself.
   */
  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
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
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewErrorBinding>inflateInternal(inflater, R.layout.view_error, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout params and stays detached.
   */
  @NonNull
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ViewErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewErrorBinding>inflateInternal(inflater, R.layout.view_error, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_error layout. The binding is resolved from that
   * layout id.
   */
  public static ViewErrorBinding bind(@NonNull View view) {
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
  public static ViewErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewErrorBinding)bind(component, view, R.layout.view_error);
  }
}
