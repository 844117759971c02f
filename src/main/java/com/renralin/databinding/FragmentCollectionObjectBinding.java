/*
 * Base binding for fragment_collection_object, holding a single LinearLayout reference and the
 * static inflate and bind factories. The concrete class passes the layout's root in as
 * containerTabFlexItem, so that field and getRoot() refer to the same view. Each short factory
 * supplies DataBindingUtil's default component and forwards to a deprecated overload that names
 * R.layout.fragment_collection_object.
 */
package com.renralin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renralin.R;

/**
 * Views of fragment_collection_object (fields: containerTabFlexItem), in the shape the data-binding compiler generates.
 */
public abstract class FragmentCollectionObjectBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout containerTabFlexItem;

  /**
   * Receives the view the subclass mapped from the layout and stores it once, which is why the
   * field can be final.
   */
  protected FragmentCollectionObjectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerTabFlexItem) {
    super( _bindingComponent,  _root,  _localFieldCount);
    this.containerTabFlexItem = containerTabFlexItem;
  }

  @NonNull
  public static FragmentCollectionObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null root and attachToRoot false, root only lends layout parameters and the
    // caller attaches the view.
    return ViewDataBinding.<FragmentCollectionObjectBinding>inflateInternal(inflater, R.layout.fragment_collection_object, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCollectionObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCollectionObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so layout parameters that depend on a parent are not applied until the
    // caller adds the view to one.
    return ViewDataBinding.<FragmentCollectionObjectBinding>inflateInternal(inflater, R.layout.fragment_collection_object, null, false, component);
  }

  public static FragmentCollectionObjectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCollectionObjectBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of a fragment_collection_object layout, because the binding
    // is looked up by that layout id.
    return (FragmentCollectionObjectBinding)bind(component, view, R.layout.fragment_collection_object);
  }
}
