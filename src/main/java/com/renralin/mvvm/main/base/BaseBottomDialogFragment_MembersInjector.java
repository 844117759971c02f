/*
 * Supplies a bottom-sheet dialog fragment with its view-model factory. A provider of
 * ViewModelProvider.Factory is captured once, and each injectMembers call pulls a factory from it
 * and writes it straight into the fragment's viewModelFactory field.
 */
package com.renralin.mvvm.main.base;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseBottomDialogFragment_MembersInjector<V extends ViewModel, B extends ViewDataBinding> implements MembersInjector<BaseBottomDialogFragment<V, B>> {
  /**
   * Kept unresolved, so the factory is requested only at injection time, once for each injected
   * fragment.
   */
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BaseBottomDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static <V extends ViewModel, B extends ViewDataBinding> MembersInjector<BaseBottomDialogFragment<V, B>> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BaseBottomDialogFragment_MembersInjector<V, B>(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseBottomDialogFragment<V, B> instance) {
    // The provider is asked afresh on every call, so whether two fragments share one factory
    // depends on the provider.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static <V extends ViewModel, B extends ViewDataBinding> void injectViewModelFactory(
      BaseBottomDialogFragment<V, B> instance, ViewModelProvider.Factory viewModelFactory) {
    // This is a plain field write, so the fragment's viewModelFactory field must be visible from
    // this package. A null argument is stored as is.
    instance.viewModelFactory = viewModelFactory;
  }
}
