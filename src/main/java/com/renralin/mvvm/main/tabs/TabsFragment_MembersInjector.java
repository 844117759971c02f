/*
 * Fills a TabsFragment's injected fields: injectMembers takes one object from each of five
 * providers and stores it in the fragment in a fixed order. Two of the five go through other
 * injectors: the Android injector through DaggerFragment_MembersInjector and the view model
 * factory through BaseFragment_MembersInjector. Those fields are therefore set by code that
 * handles the parent types, and the remaining three use the static setters here.
 */
package com.renralin.mvvm.main.tabs;

import androidx.lifecycle.ViewModelProvider;

import com.renralin.NavigationController;
import com.renralin.helpers.RemoteConfigHelper;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.mvvm.main.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TabsFragment_MembersInjector implements MembersInjector<TabsFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<RemoteConfigHelper> remoteConfigHelperProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<NavigationController> navigationControllerProvider;

  public TabsFragment_MembersInjector(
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

  /**
   * create() returns the interface type, so callers depend only on MembersInjector<TabsFragment>,
   * not on this class.
   */
  public static MembersInjector<TabsFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<RemoteConfigHelper> remoteConfigHelperProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<NavigationController> navigationControllerProvider) {
    return new TabsFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider, remoteConfigHelperProvider, sharedPreferencesHelperProvider, navigationControllerProvider);
  }

  @Override
  public void injectMembers(TabsFragment instance) {
    // Injecting the same fragment again repeats all five lookups and overwrites every field.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // No local injectViewModelFactory exists here; the factory is handed to
    // BaseFragment_MembersInjector, so the field that receives it is governed by that injector,
    // not by this class.
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectRemoteConfigHelper(instance, remoteConfigHelperProvider.get());
    injectSharedPreferencesHelper(instance, sharedPreferencesHelperProvider.get());
    injectNavigationController(instance, navigationControllerProvider.get());
  }

  public static void injectRemoteConfigHelper(TabsFragment instance,
      RemoteConfigHelper remoteConfigHelper) {
    // Each static setter only assigns a field on TabsFragment, so that field must be non-private
    // and visible from com.renralin.mvvm.main.tabs; the setters do no null checks.
    instance.remoteConfigHelper = remoteConfigHelper;
  }

  public static void injectSharedPreferencesHelper(TabsFragment instance,
      SharedPreferencesHelper sharedPreferencesHelper) {
    instance.sharedPreferencesHelper = sharedPreferencesHelper;
  }

  public static void injectNavigationController(TabsFragment instance,
      NavigationController navigationController) {
    instance.navigationController = navigationController;
  }
}
