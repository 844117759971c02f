/*
 * Abstract binding for item_progress_158. It exposes four views as final fields and offers static
 * ways to get an instance. Each overload without a component fills in DataBindingUtil's default
 * component and calls its deprecated sibling. That sibling calls the ViewDataBinding helper with
 * this layout id, and the data binding runtime picks the concrete class for the layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.renralin.R;

public abstract class ItemProgress158Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final MaterialCardView cardViewWrapContainer;

  @NonNull
  public final ProgressBar progressBarStory;

  @NonNull
  public final ConstraintLayout wrap;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. The fields are
   * assigned once and never change.
   */
  protected ItemProgress158Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, MaterialCardView cardViewWrapContainer, ProgressBar progressBarStory, ConstraintLayout wrap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.cardViewWrapContainer = cardViewWrapContainer;
    this.progressBarStory = progressBarStory;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemProgress158Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgress158Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the new view is returned
    // unattached.
    return ViewDataBinding.<ItemProgress158Binding>inflateInternal(inflater, R.layout.item_progress_158, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProgress158Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProgress158Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated root gets no layout params from a parent and is not
    // attached.
    return ViewDataBinding.<ItemProgress158Binding>inflateInternal(inflater, R.layout.item_progress_158, null, false, component);
  }

  public static ItemProgress158Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProgress158Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an item_progress_158 layout.
    return (ItemProgress158Binding)bind(component, view, R.layout.item_progress_158);
  }
}
