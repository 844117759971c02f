/*
 * Fills the injected fields of a SplashFragment after the fragment exists: create() bundles five
 * providers, and injectMembers pulls one object from each and writes it into the fragment. The
 * Android injector goes through DaggerFragment_MembersInjector, while the view model factory,
 * remote config helper, preferences helper and navigation controller are assigned straight to
 * fields on SplashFragment by the static setters here. Each setter can also be called on its own
 * when only one field needs setting.
 */
package com.renralin.mvvm.main.splash;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.NavigationController;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  public SplashFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.remoteConfigHelperProvider = remoteConfigHelperProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.navigationControllerProvider = navigationControllerProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider) {
    return new SplashFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, remoteConfigHelperProvider, sharedPreferencesHelperProvider, navigationControllerProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Each provider's get() runs once per injectMembers call, so injecting the same fragment twice
    // replaces every field with new lookups.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  public static void injectViewModelFactory(SplashFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Unlike the tabs injector, this class sets viewModelFactory with its own setter, so the field
    // is written as a member reachable on SplashFragment from this package and must stay
    // non-private for the assignment to compile.
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectRemoteConfigHelper(SplashFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectSharedPreferencesHelper(SplashFragment instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }

  public static void injectNavigationController(SplashFragment instance,
      NavigationController navigationController) {
    // The setter does no checks, so any value passed, null included, is stored as is.
    instance.navigationController = navigationController;
  }
}
