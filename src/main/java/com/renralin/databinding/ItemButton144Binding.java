/*
 * Gives typed access to six views of item_button_144: a LinearLayout, a ConstraintLayout, an
 * ImageView, a ProgressBar and two TextViews. It declares no data variables. An instance comes
 * from an inflate overload, which builds the tree from R.layout.item_button_144, or from bind on a
 * root that is already inflated. A concrete subclass finds the views and hands them to the
 * protected constructor. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their twins.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Declares only view fields and factory methods, with no variable setters.
 */
public abstract class ItemButton144Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout block;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView textHeight;

  /**
   * All six fields are final and set only here, in the order block, container, icon, progress,
   * text, textHeight. text and textHeight share the TextView type, so swapping them would still
   * compile.
   */
  protected ItemButton144Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout block, ConstraintLayout container, ImageView icon, ProgressBar progress, TextView text, TextView textHeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.block = block;
    this.container = container;
    this.icon = icon;
    this.progress = progress;
    this.text = text;
    this.textHeight = textHeight;
  }

  @NonNull
  public static ItemButton144Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemButton144Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<ItemButton144Binding>inflateInternal(inflater, R.layout.item_button_144, root, attachToRoot, component);
  }

  @NonNull
  public static ItemButton144Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemButton144Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root is detached until the caller adds it.
    return ViewDataBinding.<ItemButton144Binding>inflateInternal(inflater, R.layout.item_button_144, null, false, component);
  }

  public static ItemButton144Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemButton144Binding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding registered for item_button_144 on the given view, then casts it to this
    // type.
    return (ItemButton144Binding)bind(component, view, R.layout.item_button_144);
  }
}
