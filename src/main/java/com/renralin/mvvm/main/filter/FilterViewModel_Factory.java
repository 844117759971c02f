/*
 * Builds a FilterViewModel from one NavigationController provider, which get() reads each time it
 * is called.
 */
package com.renralin.mvvm.main.filter;

import com.renralin.NavigationController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  public FilterViewModel_Factory(Provider<NavigationController> navigationControllerProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
  }

  @Override
  public FilterViewModel get() {
    return newInstance(navigationControllerProvider.get());
  }

  public static FilterViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider) {
    return new FilterViewModel_Factory(navigationControllerProvider);
  }

  /**
   * Takes a NavigationController that has already been obtained, so a caller can build the view
   * model without going through a provider.
   */
  public static FilterViewModel newInstance(NavigationController navigationController) {
    return new FilterViewModel(navigationController);
  }
}
