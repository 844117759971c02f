/*
 * Gives typed access to three views of fragment_tabs, a RelativeLayout, a FrameLayout and a plain
 * View, and declares no data variables. Instances come from the inflate overloads, which build the
 * tree from R.layout.fragment_tabs, or from bind on a root that is already inflated.
 * FragmentTabsBindingImpl finds the views and hands them to the protected constructor. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to their twins.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Views of fragment_tabs (fields: bnvewrap, fragmentContainer, tabDivider), in the shape the data-binding compiler generates.
 */
public abstract class FragmentTabsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout bnvewrap;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View tabDivider;

  /**
   * The three fields are final and set only here, so a subclass must pass the views in this order:
   * bnvewrap, fragmentContainer, tabDivider.
   */
  protected FragmentTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout bnvewrap,
      FrameLayout fragmentContainer,
      View tabDivider) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.bnvewrap = bnvewrap;
    this.fragmentContainer = fragmentContainer;
    this.tabDivider = tabDivider;
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new tree to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentTabsBinding>inflateInternal(inflater, R.layout.fragment_tabs, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentTabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<FragmentTabsBinding>inflateInternal(inflater, R.layout.fragment_tabs, null, false, component);
  }

  public static FragmentTabsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTabsBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for fragment_tabs on the given view, then casts it to this
    // type.
    return (FragmentTabsBinding)bind(component, view, R.layout.fragment_tabs);
  }
}
