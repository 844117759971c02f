/*
 * Exposes the seven views of fragment_dialog_rear_front as final fields and gives two ways to get
 * them: inflate a new tree, or bind an existing one. Each overload ends in a ViewDataBinding call
 * that carries R.layout.fragment_dialog_rear_front. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The fields are set once in the constructor, which
 * FragmentDialogRearFrontBindingImpl calls with views cast from its mapped array. No variable is
 * declared, so the class holds nothing else.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.renralin.views.TabObservableScrollViewWithAutoplay;

import com.renralin.R;

/**
 * Views of fragment_dialog_rear_front (fields: bg, bgSwipe, cardViewContainer, frontContainer, rearContainer, scroll, scroll2), in the shape the data-binding compiler generates.
 */
public abstract class FragmentDialogRearFrontBinding extends ViewDataBinding {
  @NonNull
  public final View bg;

  @NonNull
  public final View bgSwipe;

  @NonNull
  public final MaterialCardView cardViewContainer;

  @NonNull
  public final FrameLayout frontContainer;

  @NonNull
  public final FrameLayout rearContainer;

  @NonNull
  public final TabObservableScrollViewWithAutoplay scroll;

  @NonNull
  public final NestedScrollView scroll2;

  /**
   * Argument order must match the fields below, because the subclass relies on it when passing its
   * casts. Reordering parameters silently swaps views of the same type: bg and bgSwipe are both
   * Views, and frontContainer and rearContainer are both FrameLayouts.
   */
  protected FragmentDialogRearFrontBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bg,
      View bgSwipe,
      MaterialCardView cardViewContainer,
      FrameLayout frontContainer,
      FrameLayout rearContainer,
      TabObservableScrollViewWithAutoplay scroll,
      NestedScrollView scroll2) {
    // _localFieldCount is the number of observable fields the base class tracks. The subclass
    // passes 0.
    super( _bindingComponent,  _root,  _localFieldCount);
    this.bg = bg;
    this.bgSwipe = bgSwipe;
    this.cardViewContainer = cardViewContainer;
    this.frontContainer = frontContainer;
    this.rearContainer = rearContainer;
    this.scroll = scroll;
    this.scroll2 = scroll2;
  }

  @NonNull
  public static FragmentDialogRearFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a null root the inflated tree gets no layout params from a parent. With attachToRoot
    // true the tree is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogRearFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed through unchanged. The three-argument form above supplies the
    // default one.
    return ViewDataBinding.<FragmentDialogRearFrontBinding>inflateInternal(inflater, R.layout.fragment_dialog_rear_front, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogRearFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDialogRearFrontBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Behaves like the four-argument form with a null root and attachToRoot false, so the tree is
    // returned detached.
    return ViewDataBinding.<FragmentDialogRearFrontBinding>inflateInternal(inflater, R.layout.fragment_dialog_rear_front, null, false, component);
  }

  public static FragmentDialogRearFrontBinding bind(@NonNull View view) {
    // Binds to a view already inflated elsewhere instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDialogRearFrontBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_dialog_rear_front.
    return (FragmentDialogRearFrontBinding)bind(component, view, R.layout.fragment_dialog_rear_front);
  }
}
