/*
 * Declares the view references and the view-model slot for the stories layout, plus static
 * factories that create the binding for R.layout.fragment_stories. Every inflate and bind overload
 * without a component fetches DataBindingUtil's default component and forwards to the matching
 * deprecated overload. That overload then calls inflateInternal or bind with this layout id. A
 * subclass supplies setViewModel, which is the only abstract member.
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
import androidx.viewpager.widget.ViewPager;

import com.renralin.R;
import com.renralin.mvvm.main.stories.StoriesViewModel;

public abstract class FragmentStoriesBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager vp;

  /**
   * Backing field for getViewModel. Subclasses assign it in setViewModel.
   */
  @Bindable
  protected StoriesViewModel mViewModel;

  protected FragmentStoriesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager vp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vp = vp;
  }

  public abstract void setViewModel(@Nullable StoriesViewModel viewModel);

  @Nullable
  public StoriesViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passing attachToRoot true adds the inflated view to root. The root is also used for layout
   * parameters when given.
   */
  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoriesBinding>inflateInternal(inflater, R.layout.fragment_stories, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view itself.
   */
  @NonNull
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoriesBinding>inflateInternal(inflater, R.layout.fragment_stories, null, false, component);
  }

  /**
   * Binds a view that was already inflated from this layout. The cast fails if the bound layout is
   * not fragment_stories.
   */
  public static FragmentStoriesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoriesBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoriesBinding)bind(component, view, R.layout.fragment_stories);
  }
}
