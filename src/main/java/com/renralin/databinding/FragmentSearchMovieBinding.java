/*
 * Combines a RecyclerView with three included layouts, each held as its own binding
 * (ViewErrorBinding, ViewNoInternetBinding and ViewTimeoutBinding), under a SearchMovieViewModel
 * variable. The constructor stores each included binding and links it to this one through
 * setContainedBinding. A concrete subclass passes all four, implements setViewModel and thereby
 * fills mViewModel for getViewModel. The inflate and bind overloads route
 * R.layout.fragment_search_movie through ViewDataBinding, with
 * DataBindingUtil.getDefaultComponent() as the default component.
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
import androidx.recyclerview.widget.RecyclerView;
import com.renralin.R;
import com.renralin.mvvm.main.search.movie.SearchMovieViewModel;

/**
 * Views of fragment_search_movie, in the shape the data-binding compiler generates; fields and their order are those FragmentSearchMovieBindingImpl passes.
 */
public abstract class FragmentSearchMovieBinding extends ViewDataBinding {

  /**
   * Holds the included layout's binding rather than its root view. Its views are reached as
   * error's own fields.
   */
  @NonNull
  public final ViewErrorBinding error;

  @NonNull
  public final ViewNoInternetBinding noInternet;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ViewTimeoutBinding timeout;

  @Bindable
  protected SearchMovieViewModel mViewModel;

  protected FragmentSearchMovieBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewErrorBinding error, ViewNoInternetBinding noInternet, RecyclerView rv, ViewTimeoutBinding timeout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    // Each included binding is linked right after it is stored. setContainedBinding makes this
    // binding its containing binding, so a rebind the child requests is routed through this one.
    // The rv field below is a plain view and is not linked.
    setContainedBinding(this.error);
    this.noInternet = noInternet;
    setContainedBinding(this.noInternet);
    this.rv = rv;
    this.timeout = timeout;
    setContainedBinding(this.timeout);
  }

  /**
   * Accepts null. Whether the model reaches the included bindings is up to the implementing
   * subclass.
   */
  public abstract void setViewModel(@Nullable SearchMovieViewModel viewModel);

  @Nullable
  public SearchMovieViewModel getViewModel() {
    // Null while no model has been stored.
    return mViewModel;
  }

  @NonNull
  public static FragmentSearchMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // A null root gives no parent layout params. attachToRoot true also adds the tree to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The component argument is forwarded unchanged.
    return ViewDataBinding.<FragmentSearchMovieBinding>inflateInternal(inflater, R.layout.fragment_search_movie, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchMovieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchMovieBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached tree: the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentSearchMovieBinding>inflateInternal(inflater, R.layout.fragment_search_movie, null, false, component);
  }

  public static FragmentSearchMovieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchMovieBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_search_movie.
    return (FragmentSearchMovieBinding)bind(component, view, R.layout.fragment_search_movie);
  }
}
