/*
 * Defines the typed base binding for the user search screen. It holds the RecyclerView, the three
 * included status bindings and the bindable SearchUserViewModel. Static factories inflate
 * fragment_search_user or bind a view already inflated from it. A subclass supplies setViewModel
 * and the rebinding work.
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
import com.renralin.mvvm.main.search.user.SearchUserViewModel;

public abstract class FragmentSearchUserBinding extends ViewDataBinding {
  @NonNull
  public final ViewErrorBinding error;

  @NonNull
  public final ViewNoInternetBinding noInternet;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ViewTimeoutBinding timeout;

  /**
   * Protected so the subclass's setViewModel can assign it. getViewModel returns it as stored,
   * which is null until it is set.
   */
  @Bindable
  protected SearchUserViewModel mViewModel;

  /**
   * _localFieldCount is passed straight to the base class, which sizes its table of watched fields
   * from it.
   */
  protected FragmentSearchUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewErrorBinding error, ViewNoInternetBinding noInternet, RecyclerView rv,
      ViewTimeoutBinding timeout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.error = error;
    // Each included binding is linked to this one as its container. rv is a plain view, so it gets
    // no such link.
    setContainedBinding(this.error);
    this.noInternet = noInternet;
    setContainedBinding(this.noInternet);
    this.rv = rv;
    this.timeout = timeout;
    setContainedBinding(this.timeout);
  }

  public abstract void setViewModel(@Nullable SearchUserViewModel viewModel);

  @Nullable
  public SearchUserViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. attachToRoot decides whether the inflated root is added to root or
   * only uses it for layout parameters.
   */
  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, R.layout.fragment_search_user, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and nothing is attached, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentSearchUserBinding>inflateInternal(inflater, R.layout.fragment_search_user, null, false, component);
  }

  public static FragmentSearchUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from fragment_search_user.
    return (FragmentSearchUserBinding)bind(component, view, R.layout.fragment_search_user);
  }
}
