/*
 * Supplies WhoSharedViewModel instances to Dagger. The constructor or create stores a navigation
 * controller provider and an IsPerformanceEnable provider. Each get() reads both providers and
 * passes the values to newInstance, which constructs a new view model.
 */
package com.renralin.mvvm.main.ticket.whoshared;

import com.renralin.NavigationController;
import com.renralin.usecases.IsPerformanceEnable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhoSharedViewModel_Factory implements Factory<WhoSharedViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  public WhoSharedViewModel_Factory(
      Provider<NavigationController> navigationControllerProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  @Override
  public WhoSharedViewModel get() {
    // Both providers are asked once per call, navigation first, so each get() returns a fresh view
    // model.
    return newInstance(navigationControllerProvider.get(), isPerformanceEnableProvider.get());
  }

  public static WhoSharedViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new WhoSharedViewModel_Factory(navigationControllerProvider, isPerformanceEnableProvider);
  }

  public static WhoSharedViewModel newInstance(NavigationController navigationController,
      IsPerformanceEnable isPerformanceEnable) {
    return new WhoSharedViewModel(navigationController, isPerformanceEnable);
  }
}
