/*
 * Fills the injectable fields of an already constructed CinemaFragment from two stored providers.
 * A caller builds the injector with create or the constructor, then calls injectMembers for each
 * fragment instance; every call asks both providers afresh, so nothing is resolved when the
 * injector is built.
 */
package com.renralin.mvvm.main.onboarding.cinema;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class CinemaFragment_MembersInjector implements MembersInjector<CinemaFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public CinemaFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<CinemaFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new CinemaFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(CinemaFragment instance) {
    // The AndroidInjector is set before the view-model factory, so a provider that throws here
    // leaves viewModelFactory unset.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(CinemaFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct field write, so the fragment's viewModelFactory field must stay visible to
    // this package; making it private breaks this line.
    instance.viewModelFactory = viewModelFactory;
  }
}
