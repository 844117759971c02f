/*
 * Gives typed access to three views of the item_slides_160 layout: a LinearLayout, a
 * ConstraintLayout and a ViewPager. It also offers static factories that either inflate that
 * layout or wrap a view already inflated from it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.item_slides_160, and every bind overload ends in
 * the library's bind with the same id. The caller gets back an instance of a concrete subclass.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent().
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

public abstract class ItemSlides160Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ViewPager vp;

  /**
   * Subclasses pass in the views they located in the inflated tree; the fields are final, so each
   * reference stays fixed for the binding's life.
   */
  protected ItemSlides160Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ConstraintLayout container, ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.container = container;
    this.vp = vp;
  }

  /**
   * With attachToRoot true the new tree is added to root; with false it stays detached and root
   * only supplies layout parameters.
   */
  @NonNull
  public static ItemSlides160Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSlides160Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSlides160Binding>inflateInternal(inflater, R.layout.item_slides_160, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSlides160Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSlides160Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false yields a detached tree whose root gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ItemSlides160Binding>inflateInternal(inflater, R.layout.item_slides_160, null, false, component);
  }

  public static ItemSlides160Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSlides160Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from item_slides_160, because the lookup is keyed
    // by that layout id.
    return (ItemSlides160Binding)bind(component, view, R.layout.item_slides_160);
  }
}
