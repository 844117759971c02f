/*
 * Supplies RearFrontViewModel instances with the same two dependencies as the dialog factory:
 * create() wraps the providers, get() resolves both on each call, and newInstance makes the
 * constructor call so code already holding the objects can skip the providers.
 */
package com.renralin.mvvm.main.rearfront;

import com.renralin.NavigationController;
import com.renralin.helpers.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RearFrontViewModel_Factory implements Factory<RearFrontViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public RearFrontViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public RearFrontViewModel get() {
    // Argument order matches newInstance, navigation first and network second; the two types
    // differ, so swapping them fails to compile.
    return newInstance(navigationControllerProvider.get(), networkHelperProvider.get());
  }

  public static RearFrontViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new RearFrontViewModel_Factory(navigationControllerProvider, networkHelperProvider);
  }

  public static RearFrontViewModel newInstance(NavigationController navigationController,
      NetworkHelper networkHelper) {
    return new RearFrontViewModel(navigationController, networkHelper);
  }
}
