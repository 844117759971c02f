/*
 * Gives typed access to the views of the view_timeout layout and declares four bindable inputs: a
 * visibility flag, a retry action, a help-center action and a gray flag. The setters are abstract
 * so a subclass can record each change and schedule a rebind. The getters only read back the
 * protected fields those setters write. Factories either inflate the layout or wrap a view already
 * inflated from it.
 */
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

public abstract class ViewTimeoutBinding extends ViewDataBinding {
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
   * Visibility flag, written only through setShow.
   */
  @Bindable
  protected boolean mShow;

  /**
   * Retry action; may be null.
   */
  @Bindable
  protected TryAgain mAgain;

  /**
   * Help-center action; may be null.
   */
  @Bindable
  protected VisitHelp mVisit;

  /**
   * Gray flag, written only through setIsGray and read back by getIsGray.
   */
  @Bindable
  protected boolean mIsGray;

  /**
   * Views are located by the subclass and assigned once. _localFieldCount is the number of
   * observable fields the binding watches.
   */
  protected ViewTimeoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button, ImageView img, TextView needHelp, TextView title, AppCompatButton visit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.img = img;
    this.needHelp = needHelp;
    this.title = title;
    this.visit = visit;
  }

  public abstract void setShow(boolean show);

  public boolean getShow() {
    return mShow;
  }

  public abstract void setAgain(TryAgain again);

  public TryAgain getAgain() {
    return mAgain;
  }

  public abstract void setVisit(VisitHelp visit);

  public VisitHelp getVisit() {
    return mVisit;
  }

  public abstract void setIsGray(boolean isGray);

  public boolean getIsGray() {
    return mIsGray;
  }

  @NonNull
  public static ViewTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates view_timeout under root and attaches it only when attachToRoot is true.
    return ViewDataBinding.<ViewTimeoutBinding>inflateInternal(inflater, R.layout.view_timeout, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTimeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTimeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has no parent, so the caller must add the returned root to a container.
    return ViewDataBinding.<ViewTimeoutBinding>inflateInternal(inflater, R.layout.view_timeout, null, false, component);
  }

  public static ViewTimeoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTimeoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from view_timeout.
    return (ViewTimeoutBinding)bind(component, view, R.layout.view_timeout);
  }
}
