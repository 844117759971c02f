/*
 * Builds LocationViewModel instances from three stored providers. get() resolves each provider
 * once per call and hands the results to newInstance, so every call yields a new view model with
 * freshly requested dependencies. create is a static equivalent of the constructor.
 */
package com.renralin.mvvm.main.onboarding.location;

import com.renralin.NavigationController;
import com.renralin.helpers.SharedPreferencesHelper;
import com.renralin.usecases.SaveHiddenPermissionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationViewModel_Factory implements Factory<LocationViewModel> {
  private final Provider<NavigationController> navigationControllerProvider;

  private final Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider;

  private final Provider<SaveHiddenPermissionUseCase> saveHiddenPermissionProvider;

  public LocationViewModel_Factory(Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<SaveHiddenPermissionUseCase> saveHiddenPermissionProvider) {
    this.navigationControllerProvider = navigationControllerProvider;
    this.sharedPreferencesHelperProvider = sharedPreferencesHelperProvider;
    this.saveHiddenPermissionProvider = saveHiddenPermissionProvider;
  }

  @Override
  public LocationViewModel get() {
    // The argument order follows the LocationViewModel constructor: the navigation controller,
    // then the shared-preferences helper, then the SaveHiddenPermissionUseCase from
    // saveHiddenPermissionProvider. A provider that throws stops construction before the view
    // model exists.
    return newInstance(navigationControllerProvider.get(), sharedPreferencesHelperProvider.get(), saveHiddenPermissionProvider.get());
  }

  public static LocationViewModel_Factory create(
      Provider<NavigationController> navigationControllerProvider,
      Provider<SharedPreferencesHelper> sharedPreferencesHelperProvider,
      Provider<SaveHiddenPermissionUseCase> saveHiddenPermissionProvider) {
    return new LocationViewModel_Factory(navigationControllerProvider, sharedPreferencesHelperProvider, saveHiddenPermissionProvider);
  }

  /**
   * Usable without providers when all three dependencies are already in hand, for example when
   * building the view model directly.
   */
  public static LocationViewModel newInstance(NavigationController navigationController,
      SharedPreferencesHelper sharedPreferencesHelper,
      SaveHiddenPermissionUseCase saveHiddenPermissionUseCase) {
    return new LocationViewModel(navigationController, sharedPreferencesHelper, saveHiddenPermissionUseCase);
  }
}
