/*
 * Supplies ShareTabsViewModel objects from a NavigationController provider and an
 * IsPerformanceEnable provider. get() asks both providers for a value on every call and passes the
 * pair to newInstance, which calls the constructor; create wraps the two providers in a new
 * factory.
 */
package com.renralin.mvvm.main.ticket.share_tabs;

import com.renralin.NavigationController;
import com.renralin.usecases.IsPerformanceEnable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareTabsViewModel_Factory implements Factory<ShareTabsViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<IsPerformanceEnable> isPerformanceEnableProvider;

  public ShareTabsViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.isPerformanceEnableProvider = isPerformanceEnableProvider;
  }

  @Override
  public ShareTabsViewModel get() {
    // The navigation provider is read first, then the IsPerformanceEnable provider. Each call
    // creates a separate view model.
    return newInstance(navigationControllerProvider.get(), isPerformanceEnableProvider.get());
  }

  public static ShareTabsViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<IsPerformanceEnable> isPerformanceEnableProvider) {
    return new ShareTabsViewModel_Factory(navigationControllerProvider, isPerformanceEnableProvider);
  }

  public static ShareTabsViewModel newInstance(NavigationController navigationController,
      IsPerformanceEnable isPerformanceEnable) {
    return new ShareTabsViewModel(navigationController, isPerformanceEnable);
  }
}
