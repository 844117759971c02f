/*
 * Holds typed references to the rating screen's progress bar, rating bar, comment field,
 * description, button and title, plus static helpers that inflate fragment_rating or bind an
 * existing view. The layout declares no view-model variable, so the class only stores the views
 * its subclass passes in.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.renralin.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public abstract class FragmentRatingBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final MaterialRatingBar rating;

  @NonNull
  public final TextInputEditText ratingComment;

  @NonNull
  public final TextView ratingDesc;

  @NonNull
  public final Button show;

  @NonNull
  public final TextView title;

  /**
   * Stores the views exactly as the subclass supplies them; _localFieldCount is the number of
   * observed objects, which FragmentRatingBindingImpl passes as 0.
   */
  protected FragmentRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, MaterialRatingBar rating, TextInputEditText ratingComment,
      TextView ratingDesc, Button show, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.rating = rating;
    this.ratingComment = ratingComment;
    this.ratingDesc = ratingDesc;
    this.show = show;
    this.title = title;
  }

  /**
   * Forwards to the four-argument overload with the default DataBindingUtil component.
   */
  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingBinding>inflateInternal(inflater, R.layout.fragment_rating, parent, attachToParent, component);
  }

  /**
   * Inflates with a null parent and attachToParent false, so the caller must add the root view
   * itself.
   */
  @NonNull
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingBinding>inflateInternal(inflater, R.layout.fragment_rating, null, false, component);
  }

  /**
   * Expects a view already inflated from fragment_rating.
   */
  public static FragmentRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRatingBinding)bind(component, view, R.layout.fragment_rating);
  }
}
