/*
 * Declares the player view reference and the HelpViewModel slot for the fragment_fullvideo layout,
 * plus static factories that inflate or bind it. Each overload resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_fullvideo, and uses
 * DataBindingUtil's default component when none is given. The concrete subclass supplies the
 * located player through the protected constructor and defines what setViewModel does.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.help.HelpViewModel;
import com.renralin.views.KinoPlayerCustom2View;

public abstract class FragmentFullvideoBinding extends ViewDataBinding {
  @NonNull
  public final KinoPlayerCustom2View player;

  /**
   * Last model passed to setViewModel; null until one is set.
   */
  @Bindable
  protected HelpViewModel mViewModel;

  protected FragmentFullvideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      KinoPlayerCustom2View player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
  }

  public abstract void setViewModel(@Nullable HelpViewModel viewModel);

  @Nullable
  public HelpViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFullvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup,
   *              boolean)}.
   */
  @NonNull
  @Deprecated
  public static FragmentFullvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFullvideoBinding>inflateInternal(inflater, R.layout.fragment_fullvideo, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullvideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated
   * @deprecated use {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static FragmentFullvideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout parameters from a container and is
    // not attached.
    return ViewDataBinding.<FragmentFullvideoBinding>inflateInternal(inflater, R.layout.fragment_fullvideo, null, false, component);
  }

  @NonNull
  public static FragmentFullvideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is deprecated
   * @deprecated use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentFullvideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing fragment_fullvideo view tree without inflating anything.
    return (FragmentFullvideoBinding)bind(component, view, R.layout.fragment_fullvideo);
  }
}
