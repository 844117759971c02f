/*
 * Declares the views of the single-story layout (close button, content container,
 * StoriesProgressView and title) together with the view-model slot. It also provides static
 * factories for R.layout.fragment_story. The overloads without a component resolve
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * inflateInternal or bind with this layout id. Subclasses implement setViewModel and fill the four
 * final view fields through the protected constructor.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.stories.story.StoryViewModel;

import jp.shts.android.storiesprogressview.StoriesProgressView;

public abstract class FragmentStoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton close;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final StoriesProgressView storyProgress;

  @NonNull
  public final TextView title;

  /**
   * Backing field for getViewModel. It is null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected StoryViewModel mViewModel;

  /**
   * The four views arrive already resolved and are stored as final fields, so they stay fixed for
   * the binding's lifetime.
   */
  protected FragmentStoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton close, FrameLayout container, StoriesProgressView storyProgress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.container = container;
    this.storyProgress = storyProgress;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable StoryViewModel viewModel);

  @Nullable
  public StoryViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root. Otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryBinding>inflateInternal(inflater, R.layout.fragment_story, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching. The caller adds the returned root view to a
   * container.
   */
  @NonNull
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryBinding>inflateInternal(inflater, R.layout.fragment_story, null, false, component);
  }

  public static FragmentStoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast fails if the view was not bound from fragment_story.
   */
  @Deprecated
  public static FragmentStoryBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoryBinding)bind(component, view, R.layout.fragment_story);
  }
}
