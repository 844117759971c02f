/*
 * Typed holder for the four views of the activity_dev_settings layout, created through inflate or
 * bind. Every inflate overload ends in inflateInternal with that layout id. The shorter forms fill
 * in DataBindingUtil's default component, and the one-argument form also uses a null root and no
 * attaching. The bind overloads wrap a view that is already inflated, and the subclass fills the
 * view fields.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ActivityDevSettingsBinding extends ViewDataBinding {
  @NonNull
  public final TextView appDevInfo;

  @NonNull
  public final EditText editTextDevUrl;

  @NonNull
  public final TextView textDevCurrentUrl;

  @NonNull
  public final TextView textDevUrl;

  /**
   * Receives the views the subclass has already looked up; _localFieldCount is the number of
   * observed fields, passed on to ViewDataBinding.
   */
  protected ActivityDevSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView appDevInfo, EditText editTextDevUrl, TextView textDevCurrentUrl,
      TextView textDevUrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appDevInfo = appDevInfo;
    this.editTextDevUrl = editTextDevUrl;
    this.textDevCurrentUrl = textDevCurrentUrl;
    this.textDevUrl = textDevUrl;
  }

  @NonNull
  public static ActivityDevSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dev_settings, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDevSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDevSettingsBinding>inflateInternal(inflater, R.layout.activity_dev_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDevSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must add the returned root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_dev_settings, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ActivityDevSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDevSettingsBinding>inflateInternal(inflater, R.layout.activity_dev_settings, null, false, component);
  }

  public static ActivityDevSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityDevSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // DataBinding picks the binding class by this layout id, so the view must be the root of an
    // activity_dev_settings layout for the cast to succeed.
    return (ActivityDevSettingsBinding)bind(component, view, R.layout.activity_dev_settings);
  }
}
