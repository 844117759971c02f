/*
 * Declares the thirteen views of fragment_review and a ReviewViewModel variable. Two
 * ConstraintLayouts, rating and comment, hold the two steps. Each step's action text has a
 * ProgressBar beside it: reviewSubmit with reviewSubmitProgress, and reviewFinish with
 * reviewFinishProgress. A concrete subclass supplies every view through the constructor and
 * implements setViewModel, which fills the protected mViewModel read by getViewModel. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with R.layout.fragment_review, and the
 * bind overloads cast an existing tree. The forms without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.renralin.R;
import com.renralin.mvvm.main.review.ReviewViewModel;
import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Views of fragment_review (the rating step and the comment step of a movie review), in the shape the data-binding compiler generates; fields are the views ReviewFragment looks up.
 */
public abstract class FragmentReviewBinding extends ViewDataBinding {

  /**
   * comment, rating and rootLayout are all ConstraintLayouts, and five fields are TextViews, so
   * their positions in the constructor matter.
   */
  @NonNull
  public final ConstraintLayout comment;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ConstraintLayout rating;

  @NonNull
  public final ImageView reviewBack;

  @NonNull
  public final TextInputEditText reviewCommentEdittext;

  @NonNull
  public final TextView reviewFinish;

  /**
   * One of two ProgressBars. The other is reviewSubmitProgress, and the two must not be swapped in
   * the constructor.
   */
  @NonNull
  public final ProgressBar reviewFinishProgress;

  /**
   * A MaterialRatingBar from the me.zhanghai library, not the platform RatingBar.
   */
  @NonNull
  public final MaterialRatingBar reviewRating;

  @NonNull
  public final TextView reviewRatingSkip;

  @NonNull
  public final TextView reviewRatingText;

  @NonNull
  public final TextView reviewSubmit;

  @NonNull
  public final ProgressBar reviewSubmitProgress;

  @NonNull
  public final ConstraintLayout rootLayout;

  @Bindable
  protected ReviewViewModel mViewModel;

  /**
   * Parameters follow alphabetical field order, not screen order: comment comes before rating, and
   * rootLayout comes last. A same-typed swap compiles silently, for example the two ProgressBars
   * or reviewSubmit and reviewFinish.
   */
  protected FragmentReviewBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout comment, TextView desc, ConstraintLayout rating, ImageView reviewBack, TextInputEditText reviewCommentEdittext, TextView reviewFinish, ProgressBar reviewFinishProgress, MaterialRatingBar reviewRating, TextView reviewRatingSkip, TextView reviewRatingText, TextView reviewSubmit, ProgressBar reviewSubmitProgress, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.comment = comment;
    this.desc = desc;
    this.rating = rating;
    this.reviewBack = reviewBack;
    this.reviewCommentEdittext = reviewCommentEdittext;
    this.reviewFinish = reviewFinish;
    this.reviewFinishProgress = reviewFinishProgress;
    this.reviewRating = reviewRating;
    this.reviewRatingSkip = reviewRatingSkip;
    this.reviewRatingText = reviewRatingText;
    this.reviewSubmit = reviewSubmit;
    this.reviewSubmitProgress = reviewSubmitProgress;
    this.rootLayout = rootLayout;
  }

  /**
   * Accepts null. What storing the model triggers is left to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable ReviewViewModel viewModel);

  @Nullable
  public ReviewViewModel getViewModel() {
    // Null while no model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root gives no parent layout params. attachToRoot true also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument goes to inflateInternal unchanged.
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, null, false, component);
  }

  public static FragmentReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_review.
    return (FragmentReviewBinding)bind(component, view, R.layout.fragment_review);
  }
}
