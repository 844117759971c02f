/*
 * Fills in the two injected fields of the bottom-navigation fragment. injectMembers first hands
 * the Android injector to the DaggerFragment injector, which sets the field the fragment inherits.
 * It then stores the view-model factory on the fragment itself. Both values are drawn from their
 * providers at the moment of injection.
 */
package com.renralin.mvvm.main.bottom_nav;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class BottomNavFragment_MembersInjector implements MembersInjector<BottomNavFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public BottomNavFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BottomNavFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new BottomNavFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BottomNavFragment instance) {
    // Each provider's get() runs here, once per call to injectMembers, so the fragment receives
    // whatever the provider yields at that moment.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(BottomNavFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // This is a direct assignment, so BottomNavFragment's viewModelFactory field must be reachable
    // from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
