/*
 * Gives typed access to the autoplay settings screen's views: a toolbar with back button and
 * title, a radio group with three radio buttons, two containers, and a bindable
 * AutoplaySettingsViewModel. Static methods inflate fragment_settings_autoplay or bind an existing
 * view from it. A subclass implements setViewModel.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.settings.autoplay.AutoplaySettingsViewModel;

public abstract class FragmentSettingsAutoplayBinding extends ViewDataBinding {
  /**
   * always, newer and wifi are kept as separate fields alongside group, so each button can be
   * reached without searching the group.
   */
  @NonNull
  public final AppCompatRadioButton always;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final RadioGroup group;

  @NonNull
  public final FrameLayout mainContainer;

  @NonNull
  public final AppCompatRadioButton newer;

  @NonNull
  public final TextView title;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final AppCompatRadioButton wifi;

  /**
   * Protected so the subclass's setViewModel can assign it. It stays null until that happens, and
   * getViewModel returns it unchanged.
   */
  @Bindable
  protected AutoplaySettingsViewModel mViewModel;

  /**
   * Each view reference is stored once and is final, so it stays tied to this inflated tree for
   * the binding's life. _localFieldCount goes to the base class unchanged.
   */
  protected FragmentSettingsAutoplayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatRadioButton always, ImageButton back,
      ConstraintLayout contentContainer, RadioGroup group, FrameLayout mainContainer,
      AppCompatRadioButton newer, TextView title, ConstraintLayout toolbar,
      AppCompatRadioButton wifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.always = always;
    this.back = back;
    this.contentContainer = contentContainer;
    this.group = group;
    this.mainContainer = mainContainer;
    this.newer = newer;
    this.title = title;
    this.toolbar = toolbar;
    this.wifi = wifi;
  }

  public abstract void setViewModel(@Nullable AutoplaySettingsViewModel viewModel);

  @Nullable
  public AutoplaySettingsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentSettingsAutoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component pass the default one to the deprecated versions that take
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAutoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<FragmentSettingsAutoplayBinding>inflateInternal(inflater, R.layout.fragment_settings_autoplay, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsAutoplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsAutoplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, so the caller places it.
    return ViewDataBinding.<FragmentSettingsAutoplayBinding>inflateInternal(inflater, R.layout.fragment_settings_autoplay, null, false, component);
  }

  public static FragmentSettingsAutoplayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsAutoplayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_settings_autoplay.
    return (FragmentSettingsAutoplayBinding)bind(component, view, R.layout.fragment_settings_autoplay);
  }
}
