/*
 * Declares five view fields for fragment_search and a SearchViewModel variable. A concrete
 * subclass passes the views through the constructor, which stores them once. The subclass also
 * implements setViewModel, which fills the protected mViewModel returned by getViewModel. The
 * inflate overloads and the bind overloads both carry R.layout.fragment_search into
 * ViewDataBinding. Those without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import com.renralin.R;
import com.renralin.mvvm.main.search.SearchViewModel;

/**
 * Views of fragment_search (the search dialog: field, tabs and the page container), in the shape the data-binding compiler generates; fields are the views SearchDialogFragment looks up.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {

  /**
   * back and close are both ImageViews, so only their constructor position tells them apart.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText search;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * The field is typed FrameLayout, so any pager must be added into it by code.
   */
  @NonNull
  public final FrameLayout viewpager;

  @Bindable
  protected SearchViewModel mViewModel;

  /**
   * Arguments keep the field order back, close, search, tabLayout, viewpager.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView back, ImageView close, EditText search, TabLayout tabLayout, FrameLayout viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.search = search;
    this.tabLayout = tabLayout;
    this.viewpager = viewpager;
  }

  /**
   * Accepts null. The implementing subclass defines any effect beyond storing the model.
   */
  public abstract void setViewModel(@Nullable SearchViewModel viewModel);

  @Nullable
  public SearchViewModel getViewModel() {
    // Returns the stored model, null until one is stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root gives no parent layout params. attachToRoot true also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component is forwarded with the layout id.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
