/*
 * Wraps the view_toolbar layout as a binding: two image views taken from the inflated layout plus
 * six bindable values that a subclass pushes into those views. Callers get an instance from one of
 * the static inflate or bind methods, then call the setters. Each getter only returns the value
 * stored by the matching setter, and before any setter runs it returns the Java default (null or
 * false).
 */
package com.renralin.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.base.Back;
import com.renralin.mvvm.main.base.RightClick;

public abstract class ViewToolbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView refresh;

  /**
   * Bindable state is protected so the concrete subclass can assign it inside its setters. The
   * setters here are abstract, so both storing a value and refreshing the views happen there.
   */
  @Bindable
  protected RightClick mRightClick;

  @Bindable
  protected Back mBack;

  @Bindable
  protected String mTitle;

  @Bindable
  protected boolean mIsLeftControl;

  @Bindable
  protected boolean mIsRightControl;

  @Bindable
  protected Drawable mIconRight;

  /**
   * _localFieldCount is handed straight to ViewDataBinding, which uses it to size its tracking of
   * observable fields. back and refresh must be the layout's matching views, since the fields are
   * final and cannot be reassigned later.
   */
  protected ViewToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.refresh = refresh;
  }

  public abstract void setRightClick(@Nullable RightClick rightClick);

  @Nullable
  public RightClick getRightClick() {
    return mRightClick;
  }

  public abstract void setBack(@Nullable Back back);

  @Nullable
  public Back getBack() {
    return mBack;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setIsLeftControl(boolean isLeftControl);

  public boolean getIsLeftControl() {
    return mIsLeftControl;
  }

  public abstract void setIsRightControl(boolean isRightControl);

  public boolean getIsRightControl() {
    return mIsRightControl;
  }

  public abstract void setIconRight(@Nullable Drawable iconRight);

  @Nullable
  public Drawable getIconRight() {
    return mIconRight;
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent, which is null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, root, attachToRoot, component);
  }

  @NonNull
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and no layout parameters
    // from a container; the caller must add it to a hierarchy itself.
    return ViewDataBinding.<ViewToolbarBinding>inflateInternal(inflater, R.layout.view_toolbar, null, false, component);
  }

  @NonNull
  public static ViewToolbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewToolbarBinding bind(@NonNull View view, @Nullable Object component) {
    // bind picks the binding class registered for R.layout.view_toolbar; the cast assumes the view
    // was inflated from that layout.
    return (ViewToolbarBinding)bind(component, view, R.layout.view_toolbar);
  }
}
