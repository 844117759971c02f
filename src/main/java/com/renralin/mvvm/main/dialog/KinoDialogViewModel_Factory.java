/*
 * Supplies KinoDialogViewModel instances to the dependency graph: the constructor keeps two
 * providers, and every get() pulls a NavigationController and a NetworkHelper from them and passes
 * both to newInstance, which runs the view model constructor.
 */
package com.renralin.mvvm.main.dialog;

import com.renralin.NavigationController;
import com.renralin.helpers.NetworkHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KinoDialogViewModel_Factory implements Factory<KinoDialogViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<NetworkHelper> networkHelperProvider;

  public KinoDialogViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.networkHelperProvider = networkHelperProvider;
  }

  @Override
  public KinoDialogViewModel get() {
    // Dependencies are fetched on each call rather than when the factory is built, so whether two
    // view models share a helper depends on how each provider is bound.
    return newInstance(navigationControllerProvider.get(), networkHelperProvider.get());
  }

  public static KinoDialogViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<NetworkHelper> networkHelperProvider) {
    return new KinoDialogViewModel_Factory(navigationControllerProvider, networkHelperProvider);
  }

  public static KinoDialogViewModel newInstance(NavigationController navigationController,
      NetworkHelper networkHelper) {
    return new KinoDialogViewModel(navigationController, networkHelper);
  }
}
