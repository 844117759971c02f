/*
 * Declares the views of a story item (image and blurred image, action and link rows, previous and
 * next tap areas, a no-internet panel, an ad container, a video player container with loading
 * indicator, and a volume button), plus the view-model slot. It also provides static factories for
 * R.layout.fragment_story_item. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated ones, which call inflateInternal or bind with this
 * layout id. All 19 view fields are final and set once by the protected constructor. Subclasses
 * provide setViewModel.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;
import com.renralin.mvvm.main.stories.story.story_item.StoryItemViewModel;

public abstract class FragmentStoryItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout action;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final FrameLayout actionNext;

  @NonNull
  public final FrameLayout actionPrev;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final LinearLayout adRoot;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageBlur;

  @NonNull
  public final ConstraintLayout link;

  @NonNull
  public final ImageView linkIcon;

  @NonNull
  public final ImageView linkIconFinish;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ConstraintLayout noInternet;

  @NonNull
  public final TextView noInternetRefresh;

  @NonNull
  public final TextView noInternetText;

  @NonNull
  public final LinearLayout playerContainer;

  /**
   * Typed as a plain View, so callers must cast it to use anything beyond View methods.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar videoLoad;

  @NonNull
  public final ImageButton volume;

  /**
   * Backing field for getViewModel. It stays null until a subclass's setViewModel assigns it.
   */
  @Bindable
  protected StoryItemViewModel mViewModel;

  /**
   * Parameters follow the field declaration order. A subclass that passes them in another order
   * would store views under the wrong names without any compile error wherever the types match.
   */
  protected FragmentStoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout action, ImageView actionIcon, FrameLayout actionNext,
      FrameLayout actionPrev, TextView actionText, LinearLayout adRoot, ImageView image,
      ImageView imageBlur, ConstraintLayout link, ImageView linkIcon, ImageView linkIconFinish,
      TextView linkText, ConstraintLayout noInternet, TextView noInternetRefresh,
      TextView noInternetText, LinearLayout playerContainer, View rootView, ProgressBar videoLoad,
      ImageButton volume) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.actionIcon = actionIcon;
    this.actionNext = actionNext;
    this.actionPrev = actionPrev;
    this.actionText = actionText;
    this.adRoot = adRoot;
    this.image = image;
    this.imageBlur = imageBlur;
    this.link = link;
    this.linkIcon = linkIcon;
    this.linkIconFinish = linkIconFinish;
    this.linkText = linkText;
    this.noInternet = noInternet;
    this.noInternetRefresh = noInternetRefresh;
    this.noInternetText = noInternetText;
    this.playerContainer = playerContainer;
    this.rootView = rootView;
    this.videoLoad = videoLoad;
    this.volume = volume;
  }

  public abstract void setViewModel(@Nullable StoryItemViewModel viewModel);

  @Nullable
  public StoryItemViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot true the inflated view is added to root. Otherwise root only provides layout
   * parameters.
   */
  @NonNull
  public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryItemBinding>inflateInternal(inflater, R.layout.fragment_story_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, leaving placement to the caller.
   */
  @NonNull
  public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStoryItemBinding>inflateInternal(inflater, R.layout.fragment_story_item, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast fails if it was not inflated from
   * fragment_story_item.
   */
  public static FragmentStoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentStoryItemBinding)bind(component, view, R.layout.fragment_story_item);
  }
}
