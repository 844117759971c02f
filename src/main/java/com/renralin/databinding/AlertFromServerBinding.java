/*
 * Typed holder for the alert_from_server layout, with six views (a title, a subtitle and two
 * buttons, each paired with a progress bar) and six bindable values. The value fields and getters
 * live here. The setters are abstract so the subclass can record which value changed and schedule
 * a rebind. Instances come from the inflate overloads, which end in inflateInternal with this
 * layout id, or from bind on an existing view.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class AlertFromServerBinding extends ViewDataBinding {
  @NonNull
  public final TextView leftBtn;

  @NonNull
  public final ProgressBar leftProgress;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final ProgressBar rightProgress;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  /**
   * Each protected field holds the last value passed to its setter and stays null until that
   * setter is called; the subclass reads these fields when it binds.
   */
  @Bindable
  protected String mLeftText;

  /**
   * Boxed so it can be null; during binding a null load flag counts as false.
   */
  @Bindable
  protected Boolean mRightLoad;

  @Bindable
  protected String mRightText;

  @Bindable
  protected Boolean mLeftLoad;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mSubtitle;

  /**
   * _localFieldCount is passed to ViewDataBinding as the number of observed fields; the subclass
   * passes 0.
   */
  protected AlertFromServerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView leftBtn, ProgressBar leftProgress, TextView rightBtn, ProgressBar rightProgress,
      TextView subtitle, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftBtn = leftBtn;
    this.leftProgress = leftProgress;
    this.rightBtn = rightBtn;
    this.rightProgress = rightProgress;
    this.subtitle = subtitle;
    this.title = title;
  }

  @NonNull
  public static AlertFromServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.alert_from_server, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AlertFromServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertFromServerBinding>inflateInternal(inflater, R.layout.alert_from_server, root, attachToRoot, component);
  }

  @NonNull
  public static AlertFromServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.alert_from_server, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AlertFromServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // container itself.
    return ViewDataBinding.<AlertFromServerBinding>inflateInternal(inflater, R.layout.alert_from_server, null, false, component);
  }

  public static AlertFromServerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AlertFromServerBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBinding picks the binding class by this layout id, so the view must be the root of an
    // alert_from_server layout for the cast to succeed.
    return (AlertFromServerBinding)bind(component, view, R.layout.alert_from_server);
  }

  /**
   * The subclass implements each setter to store the value, mark it dirty and request a rebind, so
   * the views update on the next binding pass, not at once.
   */
  public abstract void setLeftText(@Nullable String leftText);

  @Nullable
  public String getLeftText() {
    return mLeftText;
  }

  public abstract void setRightLoad(@Nullable Boolean rightLoad);

  @Nullable
  public Boolean getRightLoad() {
    return mRightLoad;
  }

  public abstract void setRightText(@Nullable String rightText);

  @Nullable
  public String getRightText() {
    return mRightText;
  }

  public abstract void setLeftLoad(@Nullable Boolean leftLoad);

  @Nullable
  public Boolean getLeftLoad() {
    return mLeftLoad;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

  @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }
}
