/*
 * Abstract binding for item_reals_169. It exposes five views, including a ViewPager2 and a
 * progress bar, as final fields. It offers inflate and bind entry points for instances: each
 * overload without a component supplies DataBindingUtil's default component, and each deprecated
 * overload calls the ViewDataBinding helper with this layout id.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.views.ShadowView;
import com.renralin.R;

public abstract class ItemReals169Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  /**
   * Typed as the app's ShadowView, so the view in the layout must have that class.
   */
  @NonNull
  public final ShadowView cardViewWrapContainer;

  @NonNull
  public final ProgressBar progress;

  /**
   * Only the view reference is held here; this class sets no adapter.
   */
  @NonNull
  public final ViewPager2 realsViewPager;

  @NonNull
  public final ConstraintLayout wrap;

  /**
   * Filled by subclasses with views found in the inflated tree. Each field is final and assigned
   * once.
   */
  protected ItemReals169Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ShadowView cardViewWrapContainer, ProgressBar progress, ViewPager2 realsViewPager, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.cardViewWrapContainer = cardViewWrapContainer;
    this.progress = progress;
    this.realsViewPager = realsViewPager;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemReals169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component so the caller can omit it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReals169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only supplies layout params.
    return ViewDataBinding.<ItemReals169Binding>inflateInternal(inflater, R.layout.item_reals_169, root, attachToRoot, component);
  }

  @NonNull
  public static ItemReals169Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemReals169Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root is detached.
    return ViewDataBinding.<ItemReals169Binding>inflateInternal(inflater, R.layout.item_reals_169, null, false, component);
  }

  public static ItemReals169Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemReals169Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast only succeeds for a view from item_reals_169.
    return (ItemReals169Binding)bind(component, view, R.layout.item_reals_169);
  }
}
