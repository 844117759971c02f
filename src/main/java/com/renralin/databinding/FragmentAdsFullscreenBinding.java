/*
 * Binding for the fragment_ads_fullscreen layout that exposes ten views as public final fields and
 * keeps a bindable FullscreenAdsViewModel for the subclass to handle. The static inflate and bind
 * overloads all resolve through ViewDataBinding with the fragment_ads_fullscreen layout id. They
 * use DataBindingUtil.getDefaultComponent() when no component is given.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.fullscreenAds.FullscreenAdsViewModel;

public abstract class FragmentAdsFullscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton adsClose;

  @NonNull
  public final LinearLayout adsContainer;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView countdown;

  @NonNull
  public final ImageView fake;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View holder;

  @NonNull
  public final RelativeLayout holderWrap;

  @NonNull
  public final ImageButton imageClose;

  @NonNull
  public final ConstraintLayout wrap;

  @NonNull
  public final ConstraintLayout wrapInner;

  /**
   * Written by the subclass's setViewModel and read back by getViewModel; it is null until set.
   */
  @Bindable
  protected FullscreenAdsViewModel mViewModel;

  /**
   * Parameters are assigned to fields by position. Several share a type (two ImageButtons, two
   * LinearLayouts, two ConstraintLayouts), so a reordering would still compile but wire the wrong
   * view to a field.
   */
  protected FragmentAdsFullscreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton adsClose, LinearLayout adsContainer, LinearLayout container,
      TextView countdown, ImageView fake, View holder, RelativeLayout holderWrap,
      ImageButton imageClose, ConstraintLayout wrap, ConstraintLayout wrapInner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsClose = adsClose;
    this.adsContainer = adsContainer;
    this.container = container;
    this.countdown = countdown;
    this.fake = fake;
    this.holder = holder;
    this.holderWrap = holderWrap;
    this.imageClose = imageClose;
    this.wrap = wrap;
    this.wrapInner = wrapInner;
  }

  /**
   * The implementing class decides whether setting the view model triggers any rebinding.
   */
  public abstract void setViewModel(@Nullable FullscreenAdsViewModel viewModel);

  @Nullable
  public FullscreenAdsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentAdsFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ads_fullscreen, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAdsFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding for
    // the new tree.
    return ViewDataBinding.<FragmentAdsFullscreenBinding>inflateInternal(inflater, R.layout.fragment_ads_fullscreen, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdsFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_ads_fullscreen, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentAdsFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with no attachment leaves the returned view without a parent.
    return ViewDataBinding.<FragmentAdsFullscreenBinding>inflateInternal(inflater, R.layout.fragment_ads_fullscreen, null, false, component);
  }

  public static FragmentAdsFullscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as an Object.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentAdsFullscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id maps to this binding class.
    return (FragmentAdsFullscreenBinding)bind(component, view, R.layout.fragment_ads_fullscreen);
  }
}
