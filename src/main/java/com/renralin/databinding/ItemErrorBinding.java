/*
 * Gives typed access to the item_error layout through four views: the TextViews button and title,
 * the ImageView img, and the ConstraintLayout wrap. The root is not one of the fields and is
 * reached through getRoot(). inflate builds the tree from R.layout.item_error, and bind wraps an
 * existing tree. Each short overload looks up DataBindingUtil's default component and delegates to
 * the deprecated overload that takes it directly. ItemErrorBindingImpl below finds the views and
 * passes them to the protected constructor in its declared order.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Views of item_error (fields: button, img, title, wrap), in the shape the data-binding compiler generates.
 */
public abstract class ItemErrorBinding extends ViewDataBinding {
  /**
   * button and title are both TextViews, so their order in the constructor is not checked by type.
   */
  @NonNull
  public final TextView button;

  /**
   * Found through R.id.img.
   */
  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout found through R.id.wrap, one level inside the root.
   */
  @NonNull
  public final ConstraintLayout wrap;

  /**
   * Subclasses must pass the views as button, img, title, wrap. That order is alphabetical, not
   * the index order used in ItemErrorBindingImpl.
   */
  protected ItemErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView button,
      ImageView img,
      TextView title,
      ConstraintLayout wrap) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.button = button;
    this.img = img;
    this.title = title;
    this.wrap = wrap;
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is attached to root. When it is false, root supplies only
    // layout parameters.
    return ViewDataBinding.<ItemErrorBinding>inflateInternal(inflater, R.layout.item_error, root, attachToRoot, component);
  }

  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent leaves the inflated view unattached.
    return ViewDataBinding.<ItemErrorBinding>inflateInternal(inflater, R.layout.item_error, null, false, component);
  }

  public static ItemErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup keyed by R.layout.item_error returns a ViewDataBinding, which is cast to this
    // type.
    return (ItemErrorBinding)bind(component, view, R.layout.item_error);
  }
}
